package com.jl.shoppingmall.event;

public class AuditManagementEvent {
    private int type;
    /**
     * 管理者类型 200/300
     */
    private int audit;

    public AuditManagementEvent(int type, int audit) {
        this.type = type;
        this.audit = audit;
    }

    public int getType() {
        return type;
    }

    public int getAudit() {
        return audit;
    }
}
