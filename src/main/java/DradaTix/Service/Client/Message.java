package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson model only. Unlike the lesson types, it does not implement Parcelable.
 */
public class Message
{
    /// <summary>
    ///Gets or sets the identifier.
    /// </summary>
    /// <value>
    /// The identifier.
    /// </value>
    @SerializedName("id")
    private String Id;

    /// <summary>
    ///Gets or sets the source engine identifier.
    /// </summary>
    /// <value>
    /// The source engine identifier.
    /// </value>
    @SerializedName("source")
    private String SourceEngineId;

    /// <summary>
    ///Gets or sets the creation time.
    /// </summary>
    /// <value>
    /// The creation time.
    /// </value>
    @SerializedName("time")
    private Date CreationTime;

    /// <summary>
    ///Gets or sets the data.
    /// </summary>
    /// <value>
    /// The data.
    /// </value>
    @SerializedName("data")
    private Object Data;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getSourceEngineId() {
        return SourceEngineId;
    }

    public void setSourceEngineId(String sourceEngineId) {
        SourceEngineId = sourceEngineId;
    }

    public Date getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(Date creationTime) {
        CreationTime = creationTime;
    }

    /**
     * Data is declared as Object, so Gson fills it with maps, lists, strings, doubles or booleans.
     * Callers must cast or convert.
     */
    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }
}
