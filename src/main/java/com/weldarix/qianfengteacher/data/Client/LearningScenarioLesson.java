/*
 * A subclass of ScenarioLesson that adds no fields or methods.
 */
package com.weldarix.qianfengteacher.data.Client;

public class LearningScenarioLesson extends ScenarioLesson {

}
