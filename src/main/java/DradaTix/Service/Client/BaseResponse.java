/*
 * Declares BaseResponse as an empty package-private class with no members.
 */
package DradaTix.Service.Client;

class BaseResponse {
}
