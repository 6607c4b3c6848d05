package popup;

/**
 * The popup menu the screens create; all its behaviour is in BasePopupMenu.
 */
public class CirclePopupMenu extends BasePopupMenu {
}
