/*
 * One FM item for the home list. The row view shows its cover, name, author and hits, and opens
 * its id when tapped.
 */
package com.jalvitra.welreno.bean;

public class HomePagerFM {
    public int id;
    public String image_url;
    public String fm_url;
    public String name;
    public String author;
    public String hits;

    @Override
    public String toString() {
        return "HomePagerFM{" +
                "id=" + id +
                ", image_url='" + image_url + '\'' +
                ", fm_url='" + fm_url + '\'' +
                ", name='" + name + '\'' +
                ", author='" + author + '\'' +
                '}';
    }
}
