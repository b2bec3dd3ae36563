/*
 * Chooses which rank entry subclass to build from the statistic the JSON object carries: a
 * non-null "duration" wins over "score", which wins over "exp", and an object with none of them
 * becomes a plain RankUserInfo. The chosen class is then filled through the deserialization
 * context.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class GsonRankItemBaseInfoDeserializer implements JsonDeserializer<RankItemBaseInfo> {

    @Override
    public RankItemBaseInfo deserialize(JsonElement json, Type typeOfT,
                                        JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        Class<?> classType;
        // An explicit JSON null counts as absent, so {"duration":null,"score":5} skips this branch
        // and becomes RankUserScoreInfo.
        if(jsonObject.get("duration")!=null && !jsonObject.get("duration").isJsonNull()) {
            classType = RankUserDurationInfo.class;
        } else if(jsonObject.get("score")!=null && !jsonObject.get("score").isJsonNull()) {
            classType = RankUserScoreInfo.class;
        } else if(jsonObject.get("exp")!=null && !jsonObject.get("exp").isJsonNull()) {
            classType = RankUserExpInfo.class;
        } else {
            classType = RankUserInfo.class;
        }

        return context.deserialize(json, classType);
    }
}
