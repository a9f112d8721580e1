/*
 * A row of the LitePal database that App initializes; saving and querying come from
 * LitePalSupport. Scores and team names are kept as strings, and time as a long.
 */
package com.game.asdwe.score.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A stored score: one period or round, or a saved result.
 */
public class ScoreModel extends LitePalSupport {

    /**
     * LitePal maps a field named id to the table's id column. Having no setter, it can only be
     * given a value through the constructor.
     */
    private int id;
    private String team1score;
    private String team2score;
    private String team1name;
    private String team2name;
    private String type;
    private long time;

    /**
     * LitePal builds objects by reflection when it reads rows, which needs this no-argument
     * constructor.
     */
    public ScoreModel() {
    }

    /**
     * The argument order differs from the field order: time comes fourth, after the two scores and
     * before the names, so a swapped call still compiles when the strings line up.
     */
    public ScoreModel(int id, String team1score, String team2score, long time, String team1name, String team2name, String type) {
        this.id = id;
        this.team1score = team1score;
        this.team2score = team2score;
        this.time = time;
        this.team1name = team1name;
        this.team2name = team2name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getTeam1score() {
        return team1score;
    }

    public void setTeam1score(String team1score) {
        this.team1score = team1score;
    }

    public String getTeam2score() {
        return team2score;
    }

    public void setTeam2score(String team2score) {
        this.team2score = team2score;
    }

    public String getTeam1name() {
        return team1name;
    }

    public void setTeam1name(String team1name) {
        this.team1name = team1name;
    }

    public String getTeam2name() {
        return team2name;
    }

    public void setTeam2name(String team2name) {
        this.team2name = team2name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
