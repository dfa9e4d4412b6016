package model;

public enum Direction {
    ASCENDING, DESCENDING, CONTAINS
}
