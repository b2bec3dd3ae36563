/*
 * Subclasses ScenarioLesson without adding any fields or methods.
 */
package com.weldarix.qianfengteacher.data.Client;

public class ChapterLesson extends ScenarioLesson {
}
