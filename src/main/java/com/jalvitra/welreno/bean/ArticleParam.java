/*
 * Request parameters for one page of the article list: the page size, the page number and the tag
 * id.
 */
package com.jalvitra.welreno.bean;

import com.welreno.ydlcommon.http.BaseCommand;

public class ArticleParam extends BaseCommand {
    public int perPageRows;
    public int page;
    public int tagId;

    /**
     * The limit argument becomes perPageRows.
     */
    public ArticleParam(int limit, int page, int tag_id) {
        this.perPageRows = limit;
        this.page = page;
        this.tagId = tag_id;
    }
}
