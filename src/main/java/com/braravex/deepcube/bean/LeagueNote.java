package com.braravex.deepcube.bean;

/**
 * EventBus tick: time to show the league note again.
 */
public class LeagueNote {
}
