package flc.ast.bean;

import java.util.List;

import album.AlbumItemBean;

/**
 * An album made in the Album tab: its id (the creation time), name and items.
 */
public class MyAlbumBean {

    private String id;
    private String name;
    private List<AlbumItemBean> list;

    public MyAlbumBean(String id, String name, List<AlbumItemBean> list) {
        this.id = id;
        this.name = name;
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<AlbumItemBean> getList() {
        return list;
    }
}
