/*
 * Request body for a test paper that adds nothing to MultilingualInput's fields.
 */
package com.weldarix.qianfengteacher.data.Client;

public class RecitingGetTestPaperInput extends MultilingualInput {
}
