package com.zalnera.videoplayer;

/**
 * Which way a seek key moves the position.
 */
public enum KeyDirection {
	ADD, MINUS
}
