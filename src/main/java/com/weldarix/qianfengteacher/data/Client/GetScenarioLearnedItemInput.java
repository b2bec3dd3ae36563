/*
 * Request type for learned items; it adds nothing to MultilingualInput.
 */
package com.weldarix.qianfengteacher.data.Client;

public class GetScenarioLearnedItemInput extends MultilingualInput {
    public GetScenarioLearnedItemInput() {}
}
