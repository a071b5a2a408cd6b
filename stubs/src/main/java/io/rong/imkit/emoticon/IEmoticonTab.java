package io.rong.imkit.emoticon;

/**
 * Stand-in for the RongCloud SDK's IEmoticonTab: a tab of the emoticon board. The app only names
 * the type; this stand-in shows no emoticon board.
 */
public interface IEmoticonTab {
}
