package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * Gson erases TOut at runtime, so deserialize this with a TypeToken that names the concrete result
 * type.
 */
public class JobOutput<TOut> extends ResultContract
{
    /// <summary>
    ///Gets or sets the ID of the job.
    /// </summary>
    @SerializedName("id")
    private String JobId;

    /// <summary>
    ///Gets or sets the cost.
    /// </summary>
    /// <value>
    /// The cost.
    /// </value>
    @SerializedName("Cost")
    private TimeSpan Cost;

    /// <summary>
    ///Gets or sets the result.
    /// </summary>
    /// <value>
    /// The result.
    /// </value>
    @SerializedName("result")
    private TOut Result;

    public String getJobId() {
        return JobId;
    }

    public void setJobId(String jobId) {
        JobId = jobId;
    }

    public TimeSpan getCost() {
        return Cost;
    }

    public void setCost(TimeSpan cost) {
        Cost = cost;
    }

    /**
     * Without that concrete type, Gson fills Result with generic maps and lists instead of TOut.
     */
    public TOut getResult() {
        return Result;
    }

    public void setResult(TOut result) {
        Result = result;
    }
}
