/*
 * Three stats operations; submitStat and submitStatNow are separate logged values.
 */
package com.netflix.cl.model.game;

/**
 * CL enum StatsService; its JSON form is the constant name.
 */
public enum StatsService {
    fetchAggregatedStat,
    submitStat,
    submitStatNow
}
