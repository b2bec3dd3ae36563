package stubserver;

import static stubserver.StubServer.a;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.path;
import static stubserver.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local stand-in for the study partner's AI host: chat turns (plain and streamed), pictures
 * uploaded to it, text read from pictures and English to Chinese translation. No language model,
 * text recognition or translation engine runs here: a turn answers from what was sent and the
 * session so far, a picture reads as holding no text, and translation goes word by word through a
 * small glossary, leaving unknown words as they are. Speaking practice offers the media library's
 * topics, and a chosen topic's warm-up shows that topic's audio and video lessons.
 */
final class SmartChat {
    private static final Map<String, String> GLOSSARY = new LinkedHashMap<>();

    static {
        String[] pairs = {"i", "我", "you", "你", "we", "我们", "like", "喜欢", "love", "爱", "my", "我的", "your", "你的",
            "is", "是", "am", "是", "are", "是", "what", "什么", "do", "", "let's", "让我们", "talk", "谈谈", "about", "关于",
            "topic", "主题", "said", "说", "english", "英语", "school", "学校", "family", "家庭", "friend", "朋友",
            "favourite", "最喜欢的", "favorite", "最喜欢的", "day", "天", "today", "今天", "and", "和", "the", "", "a", "一个"};
        for (int i = 0; i < pairs.length; i += 2) {
            GLOSSARY.put(pairs[i], pairs[i + 1]);
        }
    }

    private SmartChat() {
    }

    static void register() {
        path("POST chat/chat", r -> o("isSuccess", true, "data", chat(r)));
        path("POST chat/streamingChat", r -> {
            // Server-sent lines: the reply in parts, then "complete" with the whole answer.
            JsonObject data = chat(r);
            StringBuilder out = new StringBuilder();
            for (String part : str(data, "content", "").split("(?<=[，。！？,.!?])")) {
                out.append("data: ").append(o("type", "message", "content", part)).append("\n\n");
            }
            return out.append("data: ").append(o("type", "complete", "content", o("isSuccess", true, "data", data).toString()))
                    .append("\n\n").toString();
        });
        path("POST upload/upload-image", r -> {
            String data = r.arg("base64Source", "");
            if (data.trim().isEmpty()) {
                return o("code", "400", "message", "no image");
            }
            JsonObject img = Store.add("images", o("data", data, "type", r.arg("type", ""), "folder", r.arg("folderName", "")));
            return o("code", "200", "data", o("fileUrl", System.getProperty(StubServer.PROPERTY) + "/" + r.host + "/images/" + str(img, "id", "")));
        });
        path("POST ocr/scan-text", r -> {
            // No text recognition runs here: each picture must be one uploaded before, and reads as empty.
            JsonArray urls = r.json.has("urlSources") && r.json.get("urlSources").isJsonArray() ? r.json.getAsJsonArray("urlSources") : a();
            if (urls.size() == 0 || stored(urls) < urls.size()) {
                return o("code", "400", "message", "no such image");
            }
            return o("code", "200", "data", o("title", "", "paragraphs", a()));
        });
        path("POST translate/en-zh", r -> {
            StringBuilder out = new StringBuilder();
            Matcher m = Pattern.compile("[A-Za-z']+|[^A-Za-z']+").matcher(r.arg("text", ""));
            while (m.find()) {
                String w = m.group();
                out.append(GLOSSARY.getOrDefault(w.toLowerCase(), w.matches("[A-Za-z']+") ? w : w.replaceAll("\\s+", "")));
            }
            return o("code", "200", "data", o("content", out.toString()));
        });
    }

    /** How many of the picture addresses name a picture uploaded here. */
    private static int stored(JsonArray urls) {
        int n = 0;
        for (JsonElement u : urls) {
            String url = u.getAsString();
            if (Store.get("images", url.substring(url.lastIndexOf('/') + 1)) != null) {
                n++;
            }
        }
        return n;
    }

    /** One turn of the study partner: it answers from what was sent and the turns so far. */
    private static JsonObject chat(StubServer.Req r) {
        String said = r.arg("uploadedText", r.arg("content", "")).trim();
        String agent = r.arg("agentId", "").isEmpty() ? "writingCoach" : r.arg("agentId", "");
        JsonObject session = Store.get("chats", r.arg("sessionId", ""));
        if (session == null) {
            session = Store.add("chats", o("userId", str(r.user(), "id", ""), "turns", 0));
        }
        int turn = StubServer.num(session, "turns", 0) + 1;
        session.addProperty("turns", turn);
        String whiteboard = r.arg("whiteboard", "");
        JsonArray suggestions = a("再写一句", "换个说法");
        StringBuilder reply = new StringBuilder("第" + turn + "轮：");
        JsonArray images = r.json.has("imageUrls") && r.json.get("imageUrls").isJsonArray() ? r.json.getAsJsonArray("imageUrls") : a();
        Matcher essay = Pattern.compile("^标题:(.*?)，作文:(.*)$", Pattern.DOTALL).matcher(said);
        if (images.size() > 0) {
            reply.append("收到").append(stored(images)).append("张图片，没有在图片中认出文字。");
            if ("OCRJudgeAgent".equals(agent)) {
                whiteboard = o("width", 0, "height", 0, "questions", a()).toString();
            }
        } else if (essay.matches()) {
            session.addProperty("title", essay.group(1));
            session.addProperty("article", essay.group(2));
            reply.append("收到你的作文").append(essay.group(1).isEmpty() ? "" : "《" + essay.group(1) + "》").append("，共")
                    .append(essay.group(2).trim().split("\\s+").length).append("个词。");
            suggestions = a("点评作文", "润写作文");
        } else if (agent.contains("ReviewEssayAgent") && session.has("article")) {
            JsonObject review = review(str(session, "title", ""), str(session, "article", ""));
            int slips = 0;
            for (JsonElement s : review.getAsJsonArray("sentences")) {
                slips += s.getAsJsonObject().getAsJsonArray("errors").size();
            }
            reply.append("点评：找到").append(slips).append("处需要修改的地方，已在文中标出。");
            whiteboard = review.toString();
        } else if (said.startsWith("选择主题：")) {
            // a topic chosen: the warm-up shows the topic's lessons from the media library
            String topic = said.substring("选择主题：".length());
            JsonObject chosen = StubServer.find(Media.TOPICS, "topicEnglish", topic);
            agent = "SpeakingWarmUpAgent";
            reply = new StringBuilder("Let's warm up: watch and listen to " + topic + " first.");
            whiteboard = o("status", "资源展示", "relatedUrls", chosen == null ? a() : related(str(chosen, "id", ""))).toString();
            suggestions = a("换个主题");
        } else if ("SpeakingTopicAgent".equals(agent)) {
            // topics to talk about: those of the media library that hold something to watch or hear
            JsonArray topics = new JsonArray();
            for (JsonElement t : Media.TOPICS) {
                if (related(str(t.getAsJsonObject(), "id", "")).size() > 0) {
                    topics.add(o("topic", str(t.getAsJsonObject(), "topicEnglish", ""), "topicTranslation",
                            str(t.getAsJsonObject(), "topicChinese", ""), "topicImage", str(t.getAsJsonObject(), "topicImageUrl", "")));
                }
            }
            reply = new StringBuilder("Choose a topic to talk about.");
            whiteboard = o("topicList", topics).toString();
        } else {
            reply.append("你说了“").append(said).append("”。");
            if (said.matches(".*\\bi\\b.*")) {
                reply.append("注意：代词 I 要大写。");
            }
            String[] words = said.replaceFirst("^[^A-Za-z']+", "").split("[^A-Za-z']+");
            reply.append(words.length > 1 ? "一共" + words.length + "个英文单词，试着再加一句细节吧！" : "试着用英文再说一遍吧！");
            if (agent.contains("Speaking")) {
                suggestions = a("换个主题");
            }
        }
        return o("agentId", agent, "content", reply.toString(),
                "conversationId", str(session, "id", ""), "sessionId", str(session, "id", ""),
                "solutionId", r.arg("solutionId", ""), "whiteboard", whiteboard, "suggestions", suggestions,
                "voiceUrls", a());
    }

    /** The audio and video lessons of a media topic, at the addresses the media host serves them. */
    private static JsonArray related(String topicId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Media.ITEMS) {
            JsonObject m = e.getAsJsonObject();
            if (topicId.equals(str(m, "topicId", "")) && !"pdf".equals(str(m, "resourceType", ""))) {
                out.add(o("url", System.getProperty(StubServer.PROPERTY) + "/media.example/" + str(m, "resourceUrl", ""),
                        "videoThumbnail", str(m, "resourceImageUrl", "")));
            }
        }
        return out;
    }

    /** The essay with its sentences and the places to mend (a lower-case "i", a sentence begun in lower case). */
    private static JsonObject review(String title, String article) {
        JsonArray sentences = new JsonArray();
        Matcher s = Pattern.compile("[^.!?。！？]+[.!?。！？]*").matcher(article);
        while (s.find()) {
            JsonArray errors = new JsonArray();
            Matcher w = Pattern.compile("\\bi\\b|^\\s*([a-z])").matcher(s.group());
            while (w.find()) {
                int start = s.start() + (w.group(1) != null ? w.start(1) : w.start());
                errors.add(o("startPos", start, "endPos", start + 1));
            }
            sentences.add(o("rawSentence", s.group().trim(), "errors", errors));
        }
        return o("title", title, "article", article, "sentences", sentences);
    }
}
