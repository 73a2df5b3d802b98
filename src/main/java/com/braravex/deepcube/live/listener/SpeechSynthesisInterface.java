/*
 * Supplies the text to be spoken, through a single getter.
 */
package com.braravex.deepcube.live.listener;

public interface SpeechSynthesisInterface {

    public String getSpeechContent();

}
