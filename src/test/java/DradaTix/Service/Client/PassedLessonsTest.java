/*
 * Reads lesson, dictionary, quiz and rank objects from JSON with Gson, then puts each in an
 * Intent, directly or inside a nested Bundle. parcelled writes that intent to a Parcel and reads
 * it back, and the tests check the objects that come out. Each test fills only the fields its
 * assertions read, so a field left out of a writeToParcel or CREATOR shows up as a wrong or
 * missing value after the trip. The last test instead round-trips a lesson through its own Gson
 * adapter. Robolectric supplies the Bundle, Intent and Parcel used throughout.
 */
package DradaTix.Service.Client;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Pair;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldarix.qianfengapp.newQuestionModule.activity.QuizFrameworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Lessons that one screen hands to the next in an intent's bundle come back whole once the
 * intent has been parcelled, as starting an activity parcels it; a lesson written to JSON by its
 * adapter comes back whole from it.
 */
@RunWith(RobolectricTestRunner.class)
public class PassedLessonsTest {

    @Test
    public void aBookTreeInTheCourseBundleKeepsItsSubLessons() {
        // a book with two parts, as the course screens pass it to the listening-training chapters,
        // which open the second part
        ScenarioSubLessonInfo book = new Gson().fromJson("{\"lessonInfo\":{\"id\":\"L1-G1\"},\"subLessons\":["
                + "{\"lessonInfo\":{\"id\":\"L1-G1-V1\"}},{\"lessonInfo\":{\"id\":\"L1-G1-V2\"}}]}", ScenarioSubLessonInfo.class);
        // The book goes into a Bundle and that Bundle into the intent, so the nested Bundle is
        // parcelled together with the intent.
        Bundle courseInfo = new Bundle();
        courseInfo.putParcelable("ScenarioSubLessonInfo", book);
        Intent intent = new Intent().putExtra("course_info", courseInfo);

        // The keys must match those used when putting: "course_info" for the bundle, and
        // "ScenarioSubLessonInfo" inside it.
        ScenarioSubLessonInfo passed = parcelled(intent).getBundleExtra("course_info").getParcelable("ScenarioSubLessonInfo");
        assertEquals(2, passed.getSubLessons().size());
        // Checks order as well as count: index 1 must still be the second part, V2.
        assertEquals("L1-G1-V2", passed.getSubLessons().get(1).getScenarioLessonInfo().getId());
    }

    @Test
    public void aUnitLessonWithACommentPassesToTheWordList() {
        // a unit's lesson whose video has a comment, as the unit screen passes it to its word list
        GetScenarioLessonResult unit = new Gson().fromJson("{\"errcode\":0,\"lesson\":{\"id\":\"L1-G1-V1-U1\","
                + "\"learningItem\":[{\"text\":\"happy\"}]},\"sentenceDict\":{\"textDict\":{}}}", GetScenarioLessonResult.class);
        // The comments are not in the JSON; they are set after parsing, so only the parcel code
        // carries them through.
        VideoSentence comment = new VideoSentence();
        comment.setText("Well said.");
        List<Pair<Integer, VideoSentence>> comments = new ArrayList<>();
        comments.add(new Pair<>(3, comment));
        unit.getScenarioLesson().setComments(comments);
        Bundle unitInfo = new Bundle();
        unitInfo.putParcelable("scenarioLesson", unit);
        Intent intent = new Intent().putExtra("unit_info", unitInfo);

        GetScenarioLessonResult passed = parcelled(intent).getBundleExtra("unit_info").getParcelable("scenarioLesson");
        assertEquals("happy", passed.getScenarioLesson().getLearningItems().get(0).getText());
        // The pair's first value is boxed, hence Integer.valueOf, so assertEquals(Object, Object)
        // compares Integer 3 with Integer 3.
        assertEquals(Integer.valueOf(3), passed.getScenarioLesson().getComments().get(0).first);
        assertEquals("Well said.", passed.getScenarioLesson().getComments().get(0).second.getText());
    }

    @Test
    public void aUnitLessonWithWordTimingsPassesToTheWordList() {
        // a unit's lesson whose sentence dictionary times each word, as the unit screen passes it
        GetScenarioLessonResult unit = new Gson().fromJson("{\"errcode\":0,\"lesson\":{\"id\":\"L1-G1-V1-U1\"},\"sentenceDict\":"
                + "{\"textDict\":{\"happy\":{\"wordsDetail\":[{\"word\":\"happy\",\"start\":0.5,\"end\":0.9}]}}}}", GetScenarioLessonResult.class);
        Bundle unitInfo = new Bundle();
        unitInfo.putParcelable("scenarioLesson", unit);
        Intent intent = new Intent().putExtra("unit_info", unitInfo);

        GetScenarioLessonResult passed = parcelled(intent).getBundleExtra("unit_info").getParcelable("scenarioLesson");
        // Follows the dictionary to its text map, the "happy" entry, its word list and its first
        // word. A lost map or list fails here with an exception rather than an assertion.
        SentenceWordLabled word = passed.getVideoSentenceDictionary().getTextDictionary().get("happy").getWordsDetail().get(0);
        assertEquals("happy", word.getWord());
        // A delta of 0 demands the exact double read from "0.9" after the trip.
        assertEquals(0.9, word.getEnd(), 0);
    }

    @Test
    public void aWordPlanetSentenceWithWordTimingsPassesToTheWordScreen() {
        // a sentence of the word-planet module, as its unit screen hands it to the word fragment
        com.example.lexicalplanetmodule.entities.SentenceDetail sentence = new Gson().fromJson("{\"wordsDetail\":[{\"word\":\"happy\",\"end\":0.9}]}",
                com.example.lexicalplanetmodule.entities.SentenceDetail.class);
        // Each of the two modules has its own SentenceDetail class, and each test puts one under
        // the same extra key in its own intent.
        Intent intent = new Intent().putExtra("SentenceDetail", sentence);

        com.example.lexicalplanetmodule.entities.SentenceDetail passed = parcelled(intent).getParcelableExtra("SentenceDetail");
        assertEquals("happy", passed.getWordsDetail().get(0).getWord());
        assertEquals(0.9, passed.getWordsDetail().get(0).getEnd(), 0);
    }

    @Test
    public void aListeningSentenceWithWordTimingsPassesInAnIntent() {
        com.example.listeningpracticemodule.entities.SentenceDetail sentence = new Gson().fromJson("{\"wordsDetail\":[{\"word\":\"happy\",\"end\":0.9}]}",
                com.example.listeningpracticemodule.entities.SentenceDetail.class);
        Intent intent = new Intent().putExtra("SentenceDetail", sentence);

        com.example.listeningpracticemodule.entities.SentenceDetail passed = parcelled(intent).getParcelableExtra("SentenceDetail");
        assertEquals("happy", passed.getWordsDetail().get(0).getWord());
        assertEquals(0.9, passed.getWordsDetail().get(0).getEnd(), 0);
    }

    @Test
    public void aDictionaryDefinitionWithSensesPassesInAnIntent() {
        DictionaryDefinition word = new Gson().fromJson("{\"text\":\"happy\",\"senseGroups\":[{\"pos\":\"adj\",\"senses\":[{\"def\":\"glad\"}]}]}",
                DictionaryDefinition.class);
        Intent intent = new Intent().putExtra("definition", word);

        DictionaryDefinition passed = parcelled(intent).getParcelableExtra("definition");
        // The "def" value in the JSON is read back through getDefinition, so the sense must keep
        // that field across the parcel.
        assertEquals("glad", passed.getSenseGroups().get(0).getSenses().get(0).getDefinition());
    }

    @Test
    public void aDictionaryDefinitionWithCollocationsPassesInAnIntent() {
        DictionaryDefinition word = new Gson().fromJson("{\"text\":\"happy\",\"colls\":[{\"rel\":\"adj+n\",\"items\":[{\"term1\":\"happy\",\"term2\":\"ending\"}]}]}",
                DictionaryDefinition.class);
        Intent intent = new Intent().putExtra("definition", word);

        DictionaryDefinition passed = parcelled(intent).getParcelableExtra("definition");
        // The collocation list comes from the "colls" key, and the second term of its first item
        // from "term2".
        assertEquals("ending", passed.getCollocations().get(0).getItems().get(0).getTerm2());
    }

    @Test
    public void aGlossaryWordsPagePassesInAnIntent() {
        RecitingGetGlossaryWordsResult page = new Gson().fromJson("{\"errcode\":0,\"total\":12,\"start\":10,\"items\":[\"happy\",\"glad\"]}",
                RecitingGetGlossaryWordsResult.class);
        Intent intent = new Intent().putExtra("words", page);

        RecitingGetGlossaryWordsResult passed = parcelled(intent).getParcelableExtra("words");
        // Both counts are boxed Integers, hence Integer.valueOf; the total of 12 and the start of
        // 10 must not trade places.
        assertEquals(Integer.valueOf(12), passed.getTotalCount());
        assertEquals(Integer.valueOf(10), passed.getStartIndex());
        // List equality compares element by element in order, so ["happy", "glad"] must come back
        // in that order.
        assertEquals(java.util.Arrays.asList("happy", "glad"), passed.getItems());
    }

    @Test
    public void aRankListOfEachKindPassesInAnIntent() {
        // a rank list as the service converter reads it: an item with "exp", "score" or "duration"
        // becomes a RankUserExpInfo, RankUserScoreInfo or RankUserDurationInfo
        GetUserRankListResult ranks = new GsonBuilder().registerTypeAdapter(RankItemBaseInfo.class, new GsonRankItemBaseInfoDeserializer())
                .registerTypeAdapter(TimeSpan.class, new GsonTimeSpanDeserializer()).create()
                .fromJson("{\"errcode\":0,\"rankListItems\":[{\"rank\":1,\"name\":\"Amy\",\"exp\":120},"
                        + "{\"rank\":2,\"score\":95},{\"rank\":3,\"duration\":\"00:01:30\"}]}", GetUserRankListResult.class);
        Intent intent = new Intent().putExtra("ranks", ranks);

        GetUserRankListResult passed = parcelled(intent).getParcelableExtra("ranks");
        // Each cast throws a ClassCastException if the parcel brought the item back as another
        // subclass, so the casts check the item's kind as well as its value.
        assertEquals("Amy", ((RankUserInfo) passed.getRankListItems().get(0)).getName());
        assertEquals(120, ((RankUserExpInfo) passed.getRankListItems().get(0)).getExp());
        assertEquals(95, ((RankUserScoreInfo) passed.getRankListItems().get(1)).getScore());
        // The assertion expects "00:01:30" to read as 1 minute 30 seconds, that is 90 s or 90000
        // ms.
        assertEquals(90000, ((RankUserDurationInfo) passed.getRankListItems().get(2)).getDuration().getTotalMilliseconds());
    }

    @Test
    public void aSentenceMapWithWordTimingsPassesInTheQuizFragmentsBundle() {
        // a unit's text dictionary, wrapped as the quiz screen puts it in its fragments' arguments
        VideoSentenceDictionary dictionary = new Gson().fromJson("{\"textDict\":{\"happy\":{\"wordsDetail\":[{\"word\":\"happy\",\"end\":0.9}]}}}",
                VideoSentenceDictionary.class);
        // The map goes in by putSerializable, so Java serialization rather than Parcelable carries
        // it and its entries.
        QuizFrameworkActivity.SerializableMap map = new QuizFrameworkActivity.SerializableMap();
        map.setMap(dictionary.getTextDictionary());
        Bundle arguments = new Bundle();
        arguments.putSerializable("sentenceDetailMap", map);
        Intent intent = new Intent().putExtra("arguments", arguments);

        QuizFrameworkActivity.SerializableMap passed = (QuizFrameworkActivity.SerializableMap) parcelled(intent).getBundleExtra("arguments").getSerializable("sentenceDetailMap");
        // The word timing inside a map value must survive serialization, with an end of exactly
        // 0.9.
        assertEquals(0.9, passed.getMap().get("happy").getWordsDetail().get(0).getEnd(), 0);
    }

    @Test
    public void aBookQuizWithoutItsFlagsPassesInTheQuizFragmentsBundle() {
        // a book-reading quiz whose reply left out passed, speaked and learningItemIndex, as the
        // quiz screen puts it in its fragment's arguments
        SpeakQuizBase quiz = new Gson().fromJson("{\"type\":0,\"text\":\"happy\",\"lastScore\":40}", SpeakQuizBase.class);
        Bundle arguments = new Bundle();
        arguments.putParcelable("bookReadQuizItem", quiz);
        Intent intent = new Intent().putExtra("arguments", arguments);

        SpeakQuizBase passed = parcelled(intent).getBundleExtra("arguments").getParcelable("bookReadQuizItem");
        assertEquals("happy", passed.getText());
        assertEquals(Integer.valueOf(40), passed.getLastScore());
        // A null must stay null after the trip rather than turning into 0 or some other default.
        assertEquals(null, passed.getLearningItemIndex());
    }

    @Test
    public void aDictionaryDefinitionWithSynonymsPassesInAnIntent() {
        DictionaryDefinition word = new Gson().fromJson("{\"text\":\"happy\",\"thess\":[{\"pos\":\"adj\",\"synonyms\":[{\"word\":\"glad\"}]}]}",
                DictionaryDefinition.class);
        Intent intent = new Intent().putExtra("definition", word);

        DictionaryDefinition passed = parcelled(intent).getParcelableExtra("definition");
        // The synonyms come from the "thess" key and are read back through getThesauruses.
        assertEquals("glad", passed.getThesauruses().get(0).getSynonyms().get(0).getWord());
    }

    @Test
    public void aTeachersAccuracyLessonKeepsItsLessonFieldsInAnIntent() {
        com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyLessonInfo lesson = new Gson().fromJson(
                "{\"id\":\"L1-G1-V1\",\"type\":2,\"name\":\"Unit 1\",\"correctCount\":2,\"wrongCount\":1}",
                com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyLessonInfo.class);
        Intent intent = new Intent().putExtra("lesson", lesson);

        com.weldarix.qianfengteacher.entity.fourmodule.accuracy.AccuracyLessonInfo passed = parcelled(intent).getParcelableExtra("lesson");
        assertEquals("L1-G1-V1", passed.getId());
        assertEquals("Unit 1", passed.getName());
        // The assertion ties JSON type 2 to ChatLesson, so the type must survive the parcel as
        // that same enum constant.
        assertEquals(com.weldarix.qianfengteacher.data.Client.ScenarioLessonType.ChatLesson, passed.getLessonType());
        // The wrong count of 1 must stay distinct from the correct count of 2.
        assertEquals(1, passed.getWrongCount());
    }

    @Test
    public void aTeachersHearingTrainLessonKeepsItsTypeAndCommentsInAnIntent() {
        // read without its quizzes, whose class repeats two JSON names of Quiz, which Gson refuses
        com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain.HearingTrainLesson lesson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return false;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> c) {
                        return c == com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain.HearingTrainQuiz.class;
                    }
                }).create().fromJson("{\"id\":\"L1-G1-V1\",\"type\":2,\"name\":\"Unit 1\"}",
                com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain.HearingTrainLesson.class);
        // These comments use the VideoSentence of the com.weldarix.qianfengteacher.data.Client
        // package, not the one of this test's own package used in the unit-lesson test.
        com.weldarix.qianfengteacher.data.Client.VideoSentence comment = new com.weldarix.qianfengteacher.data.Client.VideoSentence();
        comment.setText("Well said.");
        List<Pair<Integer, com.weldarix.qianfengteacher.data.Client.VideoSentence>> comments = new ArrayList<>();
        comments.add(new Pair<>(3, comment));
        lesson.setComments(comments);
        Intent intent = new Intent().putExtra("lesson", lesson);

        com.weldarix.qianfengteacher.entity.fourmodule.hearingtrain.HearingTrainLesson passed = parcelled(intent).getParcelableExtra("lesson");
        assertEquals(com.weldarix.qianfengteacher.data.Client.ScenarioLessonType.ChatLesson, passed.getLessonType());
        assertEquals(Integer.valueOf(3), passed.getComments().get(0).first);
        assertEquals("Well said.", passed.getComments().get(0).second.getText());
        assertEquals("Unit 1", passed.getName());
    }

    @Test
    public void aTeachersChapterLessonWrittenByItsAdapterIsReadBackByIt() {
        // The adapter is registered for the abstract type, so it is the adapter that decides, on
        // reading, which concrete lesson to build.
        Class<com.weldarix.qianfengteacher.data.Client.ScenarioLessonAbstract> type = com.weldarix.qianfengteacher.data.Client.ScenarioLessonAbstract.class;
        Gson gson = new GsonBuilder().registerTypeAdapter(type, new com.weldarix.qianfengteacher.data.Client.GsonScenarioLessonAbstractAdapter()).create();
        com.weldarix.qianfengteacher.data.Client.ScenarioLessonAbstract lesson = gson.fromJson("{\"id\":\"L1-G1-V1\",\"type\":0,\"name\":\"Unit 1\"}", type);

        // toJson with the type argument makes Gson write through the registered adapter instead of
        // one for the lesson's runtime class, so the output is what that same adapter reads back.
        com.weldarix.qianfengteacher.data.Client.ScenarioLessonAbstract read = gson.fromJson(gson.toJson(lesson, type), type);
        // Checks the concrete class: type 0 must come back as a ChapterLesson, not merely as some
        // lesson.
        assertEquals(com.weldarix.qianfengteacher.data.Client.ChapterLesson.class, read.getClass());
        assertEquals("Unit 1", read.getName());
    }

    /** The intent as the started screen receives it. */
    private static Intent parcelled(Intent intent) {
        // A pooled Parcel, returned by recycle in the finally block even when reading throws.
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Writing leaves the position at the end; rewinding to 0 lets createFromParcel start
            // from the first byte.
            parcel.setDataPosition(0);
            Intent received = Intent.CREATOR.createFromParcel(parcel);
            // Bundle extras unparcel lazily, and this class loader is the one they use to find the
            // test's Parcelable and Serializable classes when first read.
            received.setExtrasClassLoader(PassedLessonsTest.class.getClassLoader());
            return received;
        } finally {
            parcel.recycle();
        }
    }
}
