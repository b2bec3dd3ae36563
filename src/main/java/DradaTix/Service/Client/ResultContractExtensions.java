/*
 * Declares an empty public class with no fields or methods.
 */
package DradaTix.Service.Client;

public class ResultContractExtensions {
}
