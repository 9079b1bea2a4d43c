/*
 * Holds one news item as four strings, each set and read on its own. The two URLs are stored as
 * given, not checked or resolved.
 */
package er.luster.cricketscore.t20.items;

/**
 * One news row: title, description, article URL and picture URL.
 */
public class NewsData {

    private String title = "";
    private String desc = "";
    /**
     * url is the article's address and newsPic its picture's; both read "" until set.
     */
    private String url = "";
    private String newsPic = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public void setNewsPic(String newsPic) {
        this.newsPic = newsPic;
    }

}
