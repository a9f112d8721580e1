package com.game.asdwe.score;

/**
 * Dummy class whose only purpose is to trigger data binding code generation.
 */
public class DataBindingTriggerClass {
}
