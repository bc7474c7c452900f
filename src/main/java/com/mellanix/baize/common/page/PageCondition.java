/*
 * Carries paging input (a page size and a 1-based page number) and turns them into a row offset.
 */
package com.mellanix.baize.common.page;

import java.io.Serializable;

public class PageCondition implements Serializable {

    /**
     * Upper bound enforced by setPageSize. The two-argument constructor stores its values without
     * this clamp.
     */
    public final static int MAX_PAGE_SIZE = 5000;

    public final static int DEFAULT_PAGE_SIZE = 10;

    private static final long serialVersionUID = 8778814322871658693L;

    /**
     * 每页显示条数
     **/
    private int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * 页码
     **/
    private int pageNum = 1;

    public PageCondition() {
    }

    public PageCondition(int pageSize, int pageNum) {
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        // Caps only from above: 8000 becomes 5000, while 0 or negative sizes are kept.
        this.pageSize = Math.min(pageSize, MAX_PAGE_SIZE);
    }

    public void setPageNum(int pageNum) {
        // Page numbers below 1 become 1, so offset cannot go negative through this setter.
        this.pageNum = Math.max(pageNum, 1);
    }

    public int offset() {
        // Rows to skip before this page. For example, pageNum 3 with pageSize 10 gives (3 - 1) *
        // 10 = 20.
        return (pageNum - 1) * pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }
}
