set -e
dep=target/dependency
mkdir -p $dep/gen
mvn -q dependency:copy-dependencies -DincludeTypes=aar -Dmdep.prependGroupId=true
S= P=
for f in $dep/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res/values ] && S="$S -S $d/res" && P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -F target/res.apk -J $dep/gen --extra-packages ${P#:}
javac -d target/classes $(find $dep/gen -name R.java)
mvn test "$@"
