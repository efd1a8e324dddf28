/*
 * A single detection mode, DIRECTIONS_6, which the config uses as its default.
 */
package cn.allelor;

/**
 * 方块检测模式
 */
public enum BlockDetectionMode {
    DIRECTIONS_6
}
