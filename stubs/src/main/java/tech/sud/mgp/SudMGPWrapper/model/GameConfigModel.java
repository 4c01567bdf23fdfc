/*
 * Stand-in for the SUD game SDK wrapper's GameConfigModel (tech.sud.mgp.SudMGPWrapper.model): the
 * game's settings, here the flags that hide parts of the game's own screen.
 */
package tech.sud.mgp.SudMGPWrapper.model;

public class GameConfigModel {
    public GameUi ui = new GameUi();

    public static class GameUi {
        public GameUiItem join_btn = new GameUiItem();
        public GameUiItem ready_btn = new GameUiItem();
        public GameUiItem game_players = new GameUiItem();
        public GameUiItem lobby_players = new GameUiItem();
        public GameUiItem ping = new GameUiItem();
        public GameUiItem version = new GameUiItem();
        public GameUiItem game_mvp = new GameUiItem();
    }

    public static class GameUiItem {
        public boolean hide;
    }
}
