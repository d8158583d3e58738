package com.dallevex.top.topic;

public final class TopicStateSwitchMap {
}
