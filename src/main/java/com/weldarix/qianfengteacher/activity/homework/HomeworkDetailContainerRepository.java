/*
 * Supplies a fixed homework summary by parsing an embedded JSON literal with Gson into a
 * GetSingleHomeworkSummaryResult. It needs no network or storage. Gson maps each JSON key onto the
 * result's fields, so the keys here must match those fields.
 */
package com.weldarix.qianfengteacher.activity.homework;

import com.google.gson.Gson;
import com.weldarix.qianfengteacher.data.Client.GetSingleHomeworkSummaryResult;

public class HomeworkDetailContainerRepository {

    /**
     * Builds a new result on each call. If Gson throws while parsing, the stack trace is printed
     * and null is returned, so callers must handle a null summary.
     */
    public static GetSingleHomeworkSummaryResult mockHomeworks() {
        GetSingleHomeworkSummaryResult result = null;
        try {
            // All numbers are JSON strings. Each committed entry carries a score, a duration and
            // two knowledge-point lists. Uncommitted entries carry only an id and a name, so both
            // groups can deserialize into different student types. Each "count" equals the length
            // of its student array: 3 committed and 4 uncommitted.
            String json = "{\n" +
                    "    \"committedStudent\": {\n" +
                    "      \"count\": \"3\",\n" +
                    "      \"student\": [\n" +
                    "        {\n" +
                    "          \"studentId\": \"5\",\n" +
                    "          \"studentName\": \"学生5\",\n" +
                    "          \"score\": \"76\",\n" +
                    "          \"duration\": \"3\",\n" +
                    "          \"scoredKnowledgePoint\": [\n" +
                    "            \"主谓一致\",\n" +
                    "\t\t\t\"不定式\"\n" +
                    "          ],\n" +
                    "          \"notScoredKnowledgePoint\": [\n" +
                    "            \"时态\"\n" +
                    "          ]\n" +
                    "        },\n" +
                    "\t\t{\n" +
                    "          \"studentId\": \"6\",\n" +
                    "          \"studentName\": \"学生6\",\n" +
                    "          \"score\": \"1\",\n" +
                    "          \"duration\": \"50\",\n" +
                    "          \"scoredKnowledgePoint\": [\n" +
                    "            \"主谓一致\",\n" +
                    "\t\t\t\"不定式\"\n" +
                    "          ],\n" +
                    "          \"notScoredKnowledgePoint\": [\n" +
                    "            \"时态\"\n" +
                    "          ]\n" +
                    "        },\n" +
                    "\t\t{\n" +
                    "          \"studentId\": \"7\",\n" +
                    "          \"studentName\": \"学生7777777777\",\n" +
                    "          \"score\": \"76\",\n" +
                    "          \"duration\": \"50\",\n" +
                    "          \"scoredKnowledgePoint\": [\n" +
                    "            \"主谓一致\",\n" +
                    "\t\t\t\"不定式\"\n" +
                    "          ],\n" +
                    "          \"notScoredKnowledgePoint\": [\n" +
                    "            \"时态\"\n" +
                    "          ]\n" +
                    "        }\n" +
                    "      ]\n" +
                    "    },\n" +
                    "    \"unCommittedStudent\": {\n" +
                    "      \"count\": \"4\",\n" +
                    "      \"student\": [\n" +
                    "        {\n" +
                    "          \"studentId\": \"1\",\n" +
                    "          \"studentName\": \"学生1\"\n" +
                    "        },\n" +
                    "\t\t{\n" +
                    "          \"studentId\": \"2\",\n" +
                    "          \"studentName\": \"学生2\"\n" +
                    "        },\n" +
                    "\t\t{\n" +
                    "          \"studentId\": \"3\",\n" +
                    "          \"studentName\": \"学生3\"\n" +
                    "        },\n" +
                    "\t\t{\n" +
                    "          \"studentId\": \"4\",\n" +
                    "          \"studentName\": \"学生4\"\n" +
                    "        }\n" +
                    "      ]\n" +
                    "    },\n" +
                    "    \"maxScore\": \"90\",\n" +
                    "    \"minScore\": \"40\",\n" +
                    "    \"averageScore\": \"70\",\n" +
                    "    \"knowledegePoints\": [\n" +
                    "      {\n" +
                    "        \"point\": \"主谓一致\",\n" +
                    "        \"count\": \"3\"\n" +
                    "      },\n" +
                    "\t  {\n" +
                    "        \"point\": \"时态\",\n" +
                    "        \"count\": \"4\"\n" +
                    "      },\n" +
                    "\t  {\n" +
                    "        \"point\": \"不定式\",\n" +
                    "        \"count\": \"3\"\n" +
                    "      }\n" +
                    "    ]\n" +
                    "}";
            Gson gson = new Gson();
            result = gson.fromJson(json, GetSingleHomeworkSummaryResult.class);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Stays null when parsing failed, because the assignment inside the try block never ran.
        return result;
    }
}
