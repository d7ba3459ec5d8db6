package com.syvetor.drama.video;

/**
 * A feed video whose play was resumed: its exam id (as text) and its play order.
 */
public class AlreadyResumeVideoBean {
    private final String examIdKey;
    private final Long order;

    public AlreadyResumeVideoBean(String examIdKey, Long order) {
        this.examIdKey = examIdKey;
        this.order = order;
    }

    public String getExamIdKey() {
        return examIdKey;
    }

    public Long getOrder() {
        return order;
    }
}
