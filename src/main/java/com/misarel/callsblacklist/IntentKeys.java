/*
 * Names of the intent extras passed to AddActivity for file mode, import mode and the file's
 * numbers.
 */
package com.misarel.callsblacklist;

public interface IntentKeys {
	String EXTRA_FILE_MODE = "fileMode";
	String EXTRA_IMPORT_MODE = "importMode";
	String EXTRA_FILE_NUMBERS = "fileNumbers";
}
