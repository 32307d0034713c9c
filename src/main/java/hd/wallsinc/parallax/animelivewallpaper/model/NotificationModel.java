package hd.wallsinc.parallax.animelivewallpaper.model;

import java.util.List;

/**
 * The server's notification list, {"data": [{"title": "...", "message": "..."}, ...]}; each item is a
 * NotificationModel too.
 */
public class NotificationModel {
    private String title;
    private String message;
    private List<NotificationModel> data;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationModel> getData() {
        return data;
    }
}
