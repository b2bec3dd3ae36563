/*
 * Empty generic base type that declares no fields or methods.
 */
package DradaTix.Service.Client;

public class JsonConverterSerializeOnlyBase<T>
{
}
