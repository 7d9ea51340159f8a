/*
 * Plain holder for one dbtable row: name, number, and the image and video paths.
 */
package app.listeners;

public class ContactRecord {
    public String image;
    public String name;
    public String number;
    public String video;

    public ContactRecord() {
    }
}
