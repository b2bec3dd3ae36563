/*
 * Picks a rank entry subclass from which metric member the JSON object carries, then lets Gson
 * build that subclass from the same object.
 */
package DradaTix.Service.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonRankItemBaseInfoDeserializer implements JsonDeserializer<RankItemBaseInfo> {

    @Override
    public RankItemBaseInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jobject = json.getAsJsonObject();
        Type stype = RankUserInfo.class;
        // Members are tested as duration, then score, then exp, with JSON null counted as absent;
        // score plus exp gives RankUserScoreInfo, and none of the three gives RankUserInfo.
        if(jobject.get("duration") != null && !jobject.get("duration").isJsonNull()){
            stype = RankUserDurationInfo.class;
        }
        else if(jobject.get("score") != null && !jobject.get("score").isJsonNull()){
            stype = RankUserScoreInfo.class;
        }
        else if(jobject.get("exp") != null && !jobject.get("exp").isJsonNull()){
            stype = RankUserExpInfo.class;
        }
        return context.deserialize(json, stype);
    }
}
