package hd.wallsinc.parallax.animelivewallpaper.model;

import java.util.List;

/**
 * The server's wallpaper list: {"data": ["<image url>", ...]}.
 */
public class BoxModel {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
