// Stand-in for Umeng's share-board look (com.umeng.socialize.shareboard.ShareBoardConfig), not served by Maven
// Central. The stand-in shows no board, so the look holds nothing.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public ShareBoardConfig setTitleText(String titleText) {
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }
}
