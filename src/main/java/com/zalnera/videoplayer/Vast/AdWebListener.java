package com.zalnera.videoplayer.Vast;

/**
 * Marks a listener of an ad landing page.
 */
public interface AdWebListener {
}
