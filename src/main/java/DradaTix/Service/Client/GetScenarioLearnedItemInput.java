/*
 * Request input with no fields beyond those inherited from MultilingualInput.
 */
package DradaTix.Service.Client;

public class GetScenarioLearnedItemInput extends MultilingualInput {

    public GetScenarioLearnedItemInput() {
    }
}
