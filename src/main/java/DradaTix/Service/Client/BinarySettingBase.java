/*
 * Declares BinarySettingBase as an empty class with no fields or methods.
 */
package DradaTix.Service.Client;

public class BinarySettingBase {
}
