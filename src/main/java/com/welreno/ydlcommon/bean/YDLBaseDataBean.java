/*
 * Plain holder of public paging fields (page flags, page numbers, page size, row range and total)
 * with no logic; every int starts at 0 and every boolean at false.
 */
package com.welreno.ydlcommon.bean;

public class YDLBaseDataBean {
    public boolean hasNextPage;
    public boolean hasPreviousPage;
    public boolean isFirstPage;
    public boolean isLastPage;
    public int navigateFirstPage=0;
    public int navigateLastPage=0;
    public int navigatePages=0;
    public int nextPage=0;
    public int pageNum=0;
    public int pageSize=0;
    public int pages=0;
    public int prePage=0;
    public int size=0;
    public int startRow=0;
    public int endRow;
    public int total=0;

}
