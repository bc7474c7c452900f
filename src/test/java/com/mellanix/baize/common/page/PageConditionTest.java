/*
 * Checks that a new PageCondition has offset 0 and that page 3 of size 10 skips the 20 rows of
 * pages 1 and 2. It also checks that the setters raise page number 0 to 1 and cut a page size of
 * 9000 down to MAX_PAGE_SIZE.
 */
package com.mellanix.baize.common.page;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PageConditionTest {

    @Test
    void settersBoundValuesAndOffsetSkipsEarlierPages() {
        PageCondition condition = new PageCondition();
        assertEquals(0, condition.offset());
        condition.setPageNum(3);
        condition.setPageSize(10);
        assertEquals(20, condition.offset());

        condition.setPageNum(0);
        condition.setPageSize(9000);
        assertEquals(1, condition.getPageNum());
        assertEquals(PageCondition.MAX_PAGE_SIZE, condition.getPageSize());
    }
}
