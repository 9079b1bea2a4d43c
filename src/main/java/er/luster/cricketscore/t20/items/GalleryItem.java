/*
 * Plain holder of four string fields with getters and setters. Each field starts as an empty
 * string, so a getter returns that rather than null until its setter runs, though setters store
 * null as given.
 */
package er.luster.cricketscore.t20.items;

public class GalleryItem {

    private String copyRight = "";
    private String heading = "";
    private String uc = "";
    private String picture = "";

    public String getCopyRight() {
        return copyRight;
    }

    public void setCopyRight(String copyRight) {
        this.copyRight = copyRight;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getUc() {
        return uc;
    }

    public void setUc(String uc) {
        this.uc = uc;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

}
