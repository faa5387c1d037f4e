/*
 * Builds a fixed set of named Style objects when the class loads, registers them by lower-case
 * name in one shared Hashtable, and answers style requests for items and containers from that
 * table, falling back to the default style. The static block runs initStyles first and then sets
 * the initial and focused styles, so every public style field is filled before any caller can read
 * it. resolveStyle combines an item's style name, its parent's name and its own name into look-up
 * keys, and stores what it finds back into the same table. As a result, the registry also serves
 * as a cache of resolved styles. loadImage keeps its own lazily created cache of images keyed by
 * resource path.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * Static look-up table for the named styles of the user interface
 * and for the images loaded by them.
 */
public final class StyleTable {
	/**
	 * Stays null until the first loadImage call with caching requested, so lookups before then go
	 * straight to Image.createImage.
	 */
	private static Hashtable imageCache = null;
	/**
	 * A single instance is passed to aboutScreen, helpScreen and commonScreen. It is a field
	 * initializer placed above the static block, so it is already set when initStyles runs; moved
	 * below that block, those three styles would receive null.
	 */
	private static Graphic background = new BitmapGraphic( 0x000B101B, "/bgr.png", 3, 0, 0 );
	private static Graphic fallback;
	private static Palette defaultPalette = null;
	/**
	 * Returned by resolveStyle when an item has no style or no key matches, and by lookupStyle
	 * when a name is unknown. It is also registered under "default".
	 */
	public static Style defaultStyle;

	// definitions of the named styles:
	private static Style browserTextBoldItalic;
	private static Style browserTextBold;

	public static Style menuBar;

	private static Style browserTextItalic;

	private static Style infoStyle;

	public static Style aboutScreen;

	public static Style titleStyle;

	public static Style aboutItemSmall;

	private static Style browserOption;

	public static Style scrollBar;

	private static Style browser;
	private static Style browserOptionItem;

	private static Style rssDescriptionAlert;

	public static Style helpScreen;

	public static Style commonScreen;

	public static Style menu;

	private static Style browserText;
	private static Style browserChoiceGroupExclusive;

	public static Style helpItemMedium;

	private static Style browserRadio;
	private static Style browserTextCode;
	private static Style browserChoiceGroupMultiple;
	private static Style browserCheckbox;
	public static Style aboutItemMedium;

	private static Style keyDimension;
	private static Style keySpaceDimension;
	private static Style keyBlank;
	private static Style keyboard;
	private static Style keyboardView;
	private static Style keyboardViewHeader;
	private static Style help;

	private static Style keyPressed;
	private static Style keyFocused;
	private static Style keySpacePressed;
	private static Style keySpaceFocused;
	private static Style keyRowFocused;
	private static Style keyboardViewSubmitFocused;
	private static Style keyboardViewSubmitPressed;
	private static Style keyboardViewDisplayFocused;

	private static Style leftCommandPressed;

	private static Style rightCommandPressed;

	private static Style vibraChoiceItemFocused;
	private static Style vibraChoiceItem2Focused;

	private static Style menuItemFocused;

	private static Style vibraChoiceGroupFocused;

	private static Style browserInputFocus;

	private static Style playCommandPressed;

	private static Style vibraChoiceGroup2Focused;

	private static Style customMenuItemFocused;

	private static Style browserLinkFocus;

	private static Style stopCommandPressed;

	private static Style menuItemPressed;
	private static Style customMenuItemPressed;
	private static Style customMenuItemBigFocused;
	private static Style customMenuItemBigPressed;
	private static Style browserChoiceGroupPopupFocused;


	public static Style playCommand;

	public static Style stopCommand;
	private static Style browserChoiceGroupPopup;

	public static Style customMenuItem;

	public static Style leftCommand;

	public static Style customMenuItemBig;

	public static Style menuBarStart;

	public static Style vibraChoiceGroup;

	private static Style browserInput;

	public static Style menuItem;
	public static Style vibraChoiceItem2;

	private static Style browserLink;

	public static Style menuBarStop;

	public static Style rightCommand;

	public static Style vibraChoiceGroup2;

	public static Style vibraChoiceItem;

	private static Style key;
	private static Style keySpace;
	private static Style keyShift;
	private static Style keyDelete;
	private static Style keyClear;
	private static Style keyAbc;
	private static Style key123;
	private static Style keyRow;
	private static Style keyboardViewSubmit;
	private static Style keyboardViewDisplay;
	// end of named styles.


	private static Hashtable styleMap = new Hashtable( 83 );
	/**
	 * Set in the static block to the same object as defaultStyle, so both fields refer to one
	 * instance after class loading.
	 */
	public static Style initialStyle;
	/**
	 * Built only in the static block and never put into styleMap, so a name lookup for "focused"
	 * does not find it and yields defaultStyle.
	 */
	public static Style focusedStyle;

	public static ItemContainer emptyNameRef;
	public static MainCanvas renderer;
	public static ColorScheme colorScheme;
	/**
	 * Assigned in the static block; callers reading it get an item built from string table entry
	 * 52 and Command.OK.
	 */
	public static ChoiceItem choiceItem;

	static {
		// the returned fonts are not kept
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL );
		Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL );

		// Must run before initialStyle is copied from defaultStyle, because defaultStyle is only
		// assigned inside initStyles. It also relies on styleMap, which is declared above this
		// block and therefore already constructed when the puts run.
		initStyles();
		// The value is copied once, so a later reassignment of defaultStyle does not change
		// initialStyle.
		initialStyle = defaultStyle;
		// The short array and the Object array have the same length here, one key and one
		// ColorSpec, in the same form the named styles below use.
		focusedStyle = new Style( "focused", 0, new Fill( 0 ), null, new short[] { -17 }, new Object[] { new ColorSpec(0x00FFFFFF, false) });
		// The ChoiceItem constructor and StringTable.get run during class initialization, so
		// StringTable must be usable as soon as StyleTable is first touched.
		choiceItem = new ChoiceItem( StringTable.get(52), Command.OK, 2);
		new ChoiceItem( StringTable.get(45), Command.CANCEL, 2);
	}

	/**
	 * Creates the styles in a set order and then registers them by name. A style that refers to
	 * another style object, such as a pressed or focused variant, is built after that variant.
	 * Otherwise it would capture the still-null field instead of the object.
	 */
	private final static void initStyles() {

		// Empty key and value arrays and no background or border, so this style contributes no
		// attributes of its own.
		defaultStyle = new Style( "default", 0, null, null, new short[0],new Object[0] );

		// Across these calls the short keys line up with the Object values by position: 209 sits
		// with Style.textDefaults, -14 with a font style Integer, -15 with a font size Integer and
		// -17 with a ColorSpec. Adding a key means adding its value at the same index.
		browserTextBoldItalic = new Style( "browsertextbolditalic", 0, null, null, new short[] { 209, -14 }, new Object[] { Style.textDefaults, new Integer(Font.STYLE_BOLD | Font.STYLE_ITALIC)} );
		// The same keys as the bold-italic style plus -17, so the arrays grow to three entries
		// each to stay aligned.
		browserTextBold = new Style( "browsertextbold", 0, null, null, new short[] { 209, -14, -17 }, new Object[] { Style.textDefaults, new Integer(Font.STYLE_BOLD), new ColorSpec(0x00000000, false)} );
		menuBar = new Style( "menubar", 0, null, null, new short[] { -5, -2, -3, -4 }, new Object[] { new Length( -1, false ), new Length( -1, false ), new Length( -1, false ), new Length( 0, false )} );
		browserTextItalic = new Style( "browsertextitalic", 0, null, null, new short[] { 209, -14 }, new Object[] { Style.textDefaults, new Integer(Font.STYLE_ITALIC)} );
		// The field is infoStyle but the registered name is "info". Lookups use the string, not
		// the field name.
		infoStyle = new Style( "info", 16, new Fill( new ColorSpec(-1, true) ), null, new short[] { -3, -14, -17, -15 }, new Object[] { new Length( 3, false ), new Integer(Font.STYLE_BOLD), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_SMALL)} );
		// Shares the background instance with helpScreen and commonScreen, and passes
		// Style.defaults with key 258.
		aboutScreen = new Style( "aboutscreen", 51, background, null, new short[] { -9, 258 }, new Object[] { new Length( 20, true ), Style.defaults} );
		// Eleven keys and eleven values; the last pair gives key 311 the shared
		// Style.textDefaults.
		titleStyle = new Style( "title", 2051, null, null, new short[] { -7, -5, -2, -3, -4, -14, -17, -15, 89, 88, 311 }, new Object[] { new Length( 5, false ), new Length( 1, false ), new Length( -1, false ), new Length( -1, false ), new Length( -1, false ), new Integer(Font.STYLE_BOLD), new ColorSpec(0x00FFFFFF, false), new Integer(Font.SIZE_SMALL), new ColorSpec(0x00000000, false), new Separator(), Style.textDefaults} );
		aboutItemSmall = new Style( "aboutitemsmall", 2051, null, null, new short[] { -14, -17, -15, -6 }, new Object[] { new Integer(Font.STYLE_BOLD), new ColorSpec(0x00FFFFFF, false), new Integer(Font.SIZE_SMALL), new Length( 5, false )} );
		browserOption = new Style( "browseroption", 2049, null, null, new short[] { 209 }, new Object[] { Style.textDefaults} );
		// Instead of a Fill or BitmapGraphic, the background argument is a ScrollBarSpec naming
		// "/rsb.png". Key 341 is paired with Integer 20.
		scrollBar = new Style( "scrollbar", 8192, new ScrollBarSpec( -1, "/rsb.png", 3, 20, 0, 0, true, 0, 0 ), null, new short[] { -3, -4, 119, 120, 123, 341 }, new Object[] { new Length( 2, false ), new Length( 20, true ), new Length( 5, false ), new ColorSpec(0x006E9F09, false), new Integer(1), new Integer(20)} );
		browser = new Style( "browser", 0, null, null, new short[] { 209 }, new Object[] { Style.textDefaults} );
		browserOptionItem = new Style( "browseroptionitem", 0, null, null, new short[] { 209 }, new Object[] { Style.textDefaults} );
		rssDescriptionAlert = new Style( "rssdescriptionalert", 0, null, null, new short[] { 209 }, new Object[] { Style.textDefaults} );
		// Reuses the shared background graphic and appends Style.defaults under key 258, as
		// aboutScreen and commonScreen do.
		helpScreen = new Style( "helpscreen", 16, background, null, new short[] { -7, -8, -9, 258 }, new Object[] { new Length( 5, false ), new Length( 5, false ), new Length( 20, true ), Style.defaults} );
		commonScreen = new Style( "commonscreen", 48, background, null, new short[] { 4, -9, 258 }, new Object[] { new Integer(1), new Length( 20, true ), Style.defaults} );
		// A solid Fill background with two Length values, under keys -6 and 32715.
		menu = new Style( "menu", 0, new Fill( new ColorSpec(0x00008000, false) ), null, new short[] { -6, 32715 }, new Object[] { new Length( 5, false ), new Length( 5, false )} );
		browserText = new Style( "browsertext", 0, null, null, new short[] { 209 }, new Object[] { Style.textDefaults} );
		browserChoiceGroupExclusive = new Style( "browserchoicegroupexclusive", 0, null, null, new short[] { 209 }, new Object[] { Style.textDefaults} );
		// The only named style here with an Outline as its border argument. Otherwise it matches
		// aboutItemMedium except for keys -10 and -6.
		helpItemMedium = new Style( "helpitemmedium", 2051, null, new Outline( 0x00FFFFFF, 0x0002 ), new short[] { -14, -17, -15, -10, -6 }, new Object[] { new Integer(Font.STYLE_BOLD), new ColorSpec(0x00FFFFFF, false), new Integer(Font.SIZE_MEDIUM), new Length( 5, true ), new Length( 2, false )} );
		browserRadio = new Style( "browserradio", 0, null, null, new short[] { 209 }, new Object[] { Style.textDefaults} );
		// Differs from browserText only by adding key -16 with Font.FACE_MONOSPACE.
		browserTextCode = new Style( "browsertextcode", 0, null, null, new short[] { 209, -16 }, new Object[] { Style.textDefaults, new Integer(Font.FACE_MONOSPACE)} );
		browserChoiceGroupMultiple = new Style( "browserchoicegroupmultiple", 0, null, null, new short[] { 209 }, new Object[] { Style.textDefaults} );
		browserCheckbox = new Style( "browsercheckbox", 0, null, null, new short[] { 209 }, new Object[] { Style.textDefaults} );
		aboutItemMedium = new Style( "aboutitemmedium", 2051, null, null, new short[] { -14, -17, -15, -6 }, new Object[] { new Integer(Font.STYLE_BOLD), new ColorSpec(0x00FFFFFF, false), new Integer(Font.SIZE_MEDIUM), new Length( 5, false )} );

		// keyDimension, keyBlank and the key styles below all pair 144 and 58 with Length(15,
		// true). keySpaceDimension and the space-key styles pair 58 with Length(45, true) instead.
		keyDimension = new Style( "keydimension", 0, null, null, new short[] { 144, 58 }, new Object[] { new Length( 15, true ), new Length( 15, true )} );
		keySpaceDimension = new Style( "keyspacedimension", 0, null, null, new short[] { 144, 58 }, new Object[] { new Length( 15, true ), new Length( 45, true )} );
		keyBlank = new Style( "keyblank", 0, null, null, new short[] { 144, 58 }, new Object[] { new Length( 15, true ), new Length( 15, true )} );
		// Keys -5, -4 and -6 are each paired with a Length, two with true and one with false.
		keyboard = new Style( "keyboard", 0, null, null, new short[] { -5, -4, -6 }, new Object[] { new Length( 3, true ), new Length( 3, true ), new Length( 0, false )} );
		keyboardView = new Style( "keyboardview", 51, new Fill( new ColorSpec(0x00FFFFFF, false) ), null, new short[] { -6 }, new Object[] { new Length( 0, false )} );
		// Pairs key 381 with Style.defaults and key 4 with Integer 2; commonScreen uses key 4 with
		// Integer 1.
		keyboardViewHeader = new Style( "keyboardviewheader", 0, null, null, new short[] { 4, -6, 381 }, new Object[] { new Integer(2), new Length( 0, false ), Style.defaults} );
		help = new Style( "help", 0, null, null, new short[] { -14, -17, -15 }, new Object[] { new Integer(Font.STYLE_PLAIN), new ColorSpec(0x00808080, false), new Integer(Font.SIZE_SMALL)} );

		// The pressed and focused key variants are built here, before key, keyShift and the other
		// key styles that hold references to them.
		keyPressed = new Style( "keypressed", 51, new Fill( new ColorSpec(0x00000000, false) ), new Highlight( 0, 1 ), new short[] { -17, -15, 32715, 388, 144, 58 }, new Object[] { new ColorSpec(0x00FFFFFF, false), new Integer(Font.SIZE_LARGE), new Length( 1, true ), new Integer(51), new Length( 15, true ), new Length( 15, true )} );
		// Same values as keyPressed but with no Fill and with the -17 colour set to black rather
		// than white.
		keyFocused = new Style( "keyfocused", 51, null, new Highlight( 0, 1 ), new short[] { 32715, -17, -15, 388, 144, 58 }, new Object[] { new Length( 1, true ), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_LARGE), new Integer(51), new Length( 15, true ), new Length( 15, true )} );
		keySpacePressed = new Style( "keyspacepressed", 51, new Fill( new ColorSpec(0x00000000, false) ), new Highlight( 0, 1 ), new short[] { -17, -15, 32715, 144, 58 }, new Object[] { new ColorSpec(0x00FFFFFF, false), new Integer(Font.SIZE_LARGE), new Length( 1, true ), new Length( 15, true ), new Length( 45, true )} );
		keySpaceFocused = new Style( "keyspacefocused", 51, null, new Highlight( 0, 1 ), new short[] { 32715, -17, -15, 144, 58 }, new Object[] { new Length( 1, true ), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_LARGE), new Length( 15, true ), new Length( 45, true )} );
		// Gets its own RowLayout instance; keyRow below creates a separate one rather than sharing
		// it.
		keyRowFocused = new Style( "keyrowfocused", 3, null, null, new short[] { 39, -6 }, new Object[] { new RowLayout(), new Length( 0, false )} );
		keyboardViewSubmitFocused = new Style( "keyboardviewsubmitfocused", 48, null, new Highlight( 0, 1 ), new short[] { 32715, 144, 58, 388 }, new Object[] { new Length( 1, true ), new Length( 15, true ), new Length( 15, true ), new Integer(51)} );
		keyboardViewSubmitPressed = new Style( "keyboardviewsubmitpressed", 48, null, new Highlight( 0, 1 ), new short[] { 32715, 144, 58, 388 }, new Object[] { new Length( 1, true ), new Length( 15, true ), new Length( 15, true ), new Integer(51)} );
		// Holds the same flag, 2096, as keyboardViewDisplay, and the same four key and value pairs
		// except for the missing key 1.
		keyboardViewDisplayFocused = new Style( "keyboardviewdisplayfocused", 2096, null, new Highlight( 0, 1 ), new short[] { 32715, 388, 369, 412 }, new Object[] { new Length( 1, true ), new Integer(49), new Integer(1), new Integer(1)} );
		// The pressed variants of the command styles are built first, because leftCommand,
		// rightCommand, playCommand and stopCommand take them as the value for key 292.
		leftCommandPressed = new Style( "leftcommandpressed", 1, new BitmapGraphic( 0x00FFFFFF, "/sel_f.png", 3, 0, 0 ), null, new short[] { -5, -2 }, new Object[] { new Length( 5, false ), new Length( 25, false )} );
		rightCommandPressed = new Style( "rightcommandpressed", 2, new BitmapGraphic( 0x00FFFFFF, "/can_f.png", 3, 0, 0 ), null, new short[] { -5, -2, -3, -6 }, new Object[] { new Length( 5, false ), new Length( 0, false ), new Length( 25, false ), new Length( 3, false )} );
		// The path string contains a literal %INDEX% marker. vibraChoiceItem uses the same string,
		// so focus changes only the style object, not the image path.
		vibraChoiceItemFocused = new Style( "vibrachoiceitemfocused", 2048, null, null, new short[] { 6, 7, 145 }, new Object[] { "/r%INDEX%.png", new Integer(4), new Length( 64, false )} );
		vibraChoiceItem2Focused = new Style( "vibrachoiceitem2focused", 2048, null, null, new short[] { 6, 7, 145 }, new Object[] { "/s%INDEX%.png", new Integer(4), new Length( 64, false )} );

		// menuItemFocused and menuItemPressed are built before menuItem, which pairs key 1 with
		// the focused one and key 292 with the pressed one.
		menuItemFocused = new Style( "menuitemfocused", 2049, new Fill( new ColorSpec(0x00301E3A, false) ), null, new short[] { -14, -17, -15, -2, -3 }, new Object[] { new Integer(Font.STYLE_PLAIN), new ColorSpec(0x00FFFFFF, false), new Integer(Font.SIZE_SMALL), new Length( -1, false ), new Length( -1, false )} );
		// The focused group pairs keys 57 and 56 with "/left.png" and "/right.png". The unfocused
		// vibraChoiceGroup pairs the same keys with "/leer.png".
		vibraChoiceGroupFocused = new Style( "vibrachoicegroupfocused", 48, new RoundBorder( 0x00B6EC13, 9, 9 ), new NinePatch( "/bdr_f.png", 6, 6, 6, 6 ), new short[] { -6, 57, 127, 56, -2, -3, 39 }, new Object[] { new Length( 0, false ), "/left.png", Style.defaults, "/right.png", new Length( 10, true ), new Length( 10, true ), new ItemLayout()} );
		// The registered name is "browserinputfoc", which browserInput refers to through key 1.
		browserInputFocus = new Style( "browserinputfoc", 2049, null, new Shadow( 0x00142850, 0x0002, 10, 10 ), new short[] { -6, 209 }, new Object[] { new Length( 1, false ), Style.textDefaults} );
		playCommandPressed = new Style( "playcommandpressed", 1, new BitmapGraphic( 0x00FFFFFF, "/ply_f.png", 3, 0, 0 ), null, new short[] { -5, -2 }, new Object[] { new Length( 5, false ), new Length( 25, false )} );
		// Same arguments as vibraChoiceGroupFocused but a distinct object, so each group owns its
		// own ItemLayout and NinePatch.
		vibraChoiceGroup2Focused = new Style( "vibrachoicegroup2focused", 48, new RoundBorder( 0x00B6EC13, 9, 9 ), new NinePatch( "/bdr_f.png", 6, 6, 6, 6 ), new short[] { -6, 57, 127, 56, -2, -3, 39 }, new Object[] { new Length( 0, false ), "/left.png", Style.defaults, "/right.png", new Length( 10, true ), new Length( 10, true ), new ItemLayout()} );
		// Pairs key 88 with null, while the base customMenuItem pairs 88 with a new Separator.
		customMenuItemFocused = new Style( "custommenuitemfocused", 2051, new RoundBorder( 0x00B6EC13, 9, 9 ), new NinePatch( "/bdr_f.png", 6, 6, 6, 6 ), new short[] { -14, -17, -15, 89, 88, -5, -2, -3, -4, -6 }, new Object[] { new Integer(Font.STYLE_BOLD), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_MEDIUM), new ColorSpec(0x00000000, false), null, new Length( 2, false ), new Length( 10, true ), new Length( 10, true ), new Length( 2, false ), new Length( 5, false )} );
		browserLinkFocus = new Style( "browserlinkfoc", 0, null, null, new short[] { 209, -10, -8, -14, -17 }, new Object[] { Style.textDefaults, new Length( 1, false ), new Length( 1, false ), new Integer(Font.STYLE_BOLD), new ColorSpec(0x00FF0000, false)} );
		stopCommandPressed = new Style( "stopcommandpressed", 1, new BitmapGraphic( 0x00FFFFFF, "/stp_f.png", 3, 0, 0 ), null, new short[] { -5, -2 }, new Object[] { new Length( 5, false ), new Length( 25, false )} );
		menuItemPressed = new Style( "menuitempressed", 2049, new Fill( new ColorSpec(0x00FFCC00, false) ), null, new short[] { -14, -17, -15, -2, -3 }, new Object[] { new Integer(Font.STYLE_PLAIN), new ColorSpec(0x00736700, false), new Integer(Font.SIZE_SMALL), new Length( -1, false ), new Length( -1, false )} );
		customMenuItemPressed = new Style( "custommenuitempressed", 2051, new RoundBorder( 0x00B6EC13, 9, 9 ), new NinePatch( "/bdr_f.png", 6, 6, 6, 6 ), new short[] { -14, -17, -15, 89, 88, -5, -2, -3, -4, -6 }, new Object[] { new Integer(Font.STYLE_BOLD), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_MEDIUM), new ColorSpec(0x00000000, false), null, new Length( 2, false ), new Length( 10, true ), new Length( 10, true ), new Length( 2, false ), new Length( 5, false )} );
		// The big variants put key -6 with Length(15, false) first. Their other nine pairs match
		// customMenuItemFocused without that style's trailing -6 entry.
		customMenuItemBigFocused = new Style( "custommenuitembigfocused", 2051, new RoundBorder( 0x00B6EC13, 9, 9 ), new NinePatch( "/bdr_f.png", 6, 6, 6, 6 ), new short[] { -6, -14, -17, -15, 89, 88, -5, -2, -3, -4 }, new Object[] { new Length( 15, false ), new Integer(Font.STYLE_BOLD), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_MEDIUM), new ColorSpec(0x00000000, false), null, new Length( 2, false ), new Length( 10, true ), new Length( 10, true ), new Length( 2, false )} );
		customMenuItemBigPressed = new Style( "custommenuitembigpressed", 2051, new RoundBorder( 0x00B6EC13, 9, 9 ), new NinePatch( "/bdr_f.png", 6, 6, 6, 6 ), new short[] { -6, -14, -17, -15, 89, 88, -5, -2, -3, -4 }, new Object[] { new Length( 15, false ), new Integer(Font.STYLE_BOLD), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_MEDIUM), new ColorSpec(0x00000000, false), null, new Length( 2, false ), new Length( 10, true ), new Length( 10, true ), new Length( 2, false )} );
		// Built before browserChoiceGroupPopup, which refers to it through key 1.
		browserChoiceGroupPopupFocused = new Style( "browserchoicegrouppopupfocused", 0, new Fill( new ColorSpec(0x00C0C0C0, false) ), null, new short[] { 209 }, new Object[] { Style.textDefaults} );

		// Refers to playCommandPressed through key 292, and is itself referred to by menuBarStart
		// through key 238. That sets the order playCommandPressed, playCommand, menuBarStart.
		playCommand = new Style( "playcommand", 1, new BitmapGraphic( 0x00FFFFFF, "/ply.png", 3, 0, 0 ), null, new short[] { 292, -5, -2 }, new Object[] { playCommandPressed, new Length( 5, false ), new Length( 25, false )} );
		stopCommand = new Style( "stopcommand", 1, new BitmapGraphic( 0x00FFFFFF, "/stp.png", 3, 0, 0 ), null, new short[] { 292, -5, -2 }, new Object[] { stopCommandPressed, new Length( 5, false ), new Length( 25, false )} );
		browserChoiceGroupPopup = new Style( "browserchoicegrouppopup", 0, new Fill( new ColorSpec(0x00FFFFFF, false) ), null, new short[] { 209, 1 }, new Object[] { Style.textDefaults, browserChoiceGroupPopupFocused} );
		// Twelve keys with twelve values; the last two carry customMenuItemFocused under key 1 and
		// customMenuItemPressed under key 292.
		customMenuItem = new Style( "custommenuitem", 2051, null, new NinePatch( "/bdr.png", 6, 6, 6, 6 ), new short[] { -5, -2, -3, -4, -6, -14, -17, -15, 89, 88, 1, 292 }, new Object[] { new Length( 2, false ), new Length( 10, true ), new Length( 10, true ), new Length( 2, false ), new Length( 5, false ), new Integer(Font.STYLE_BOLD), new ColorSpec(0x00FFFFFF, false), new Integer(Font.SIZE_MEDIUM), new ColorSpec(0x00000000, false), new Separator(), customMenuItemFocused, customMenuItemPressed} );
		leftCommand = new Style( "leftcommand", 1, new BitmapGraphic( 0x00FFFFFF, "/sel.png", 3, 0, 0 ), null, new short[] { -5, -2, 292 }, new Object[] { new Length( 5, false ), new Length( 25, false ), leftCommandPressed} );
		// The same members as customMenuItem in a different order, with -6 first. Only the index
		// pairing matters, not the order of keys.
		customMenuItemBig = new Style( "custommenuitembig", 2051, null, new NinePatch( "/bdr.png", 6, 6, 6, 6 ), new short[] { -6, 1, 292, -5, -2, -3, -4, -14, -17, -15, 89, 88 }, new Object[] { new Length( 15, false ), customMenuItemBigFocused, customMenuItemBigPressed, new Length( 2, false ), new Length( 10, true ), new Length( 10, true ), new Length( 2, false ), new Integer(Font.STYLE_BOLD), new ColorSpec(0x00FFFFFF, false), new Integer(Font.SIZE_MEDIUM), new ColorSpec(0x00000000, false), new Separator()} );
		// menuBarStart and menuBarStop repeat menuBar's four Length pairs and add key 238 holding
		// playCommand or stopCommand respectively.
		menuBarStart = new Style( "menubarstart", 0, null, null, new short[] { 238, -5, -2, -3, -4 }, new Object[] { playCommand, new Length( -1, false ), new Length( -1, false ), new Length( -1, false ), new Length( 0, false )} );
		// Refers to vibraChoiceGroupFocused through key 1; vibraChoiceGroup2 below refers to
		// vibraChoiceGroup2Focused the same way.
		vibraChoiceGroup = new Style( "vibrachoicegroup", 48, null, new NinePatch( "/bdr.png", 6, 6, 6, 6 ), new short[] { -2, -3, 39, 57, 127, 56, 1 }, new Object[] { new Length( 10, true ), new Length( 10, true ), new ItemLayout(), "/leer.png", Style.defaults, "/leer.png", vibraChoiceGroupFocused} );
		// The border is a Shadow with different arguments from browserInputFocus's Shadow. Key 1
		// links the focused style.
		browserInput = new Style( "browserinput", 2049, null, new Shadow( 0x001E5556, 0x0001, 10, 10 ), new short[] { 209, -6, 1 }, new Object[] { Style.textDefaults, new Length( 2, false ), browserInputFocus} );
		menuItem = new Style( "menuitem", 1, null, null, new short[] { -2, -3, -14, -17, -15, 1, 292 }, new Object[] { new Length( -1, false ), new Length( -1, false ), new Integer(Font.STYLE_PLAIN), new ColorSpec(0x00FFFFFF, false), new Integer(Font.SIZE_SMALL), menuItemFocused, menuItemPressed} );
		vibraChoiceItem2 = new Style( "vibrachoiceitem2", 2048, null, null, new short[] { 6, 7, 145, 1 }, new Object[] { "/s%INDEX%.png", new Integer(4), new Length( 64, false ), vibraChoiceItem2Focused} );
		// Identical to browserLinkFocus except that the -17 colour is 0x000000FF instead of
		// 0x00FF0000, plus key 1 pointing to browserLinkFocus.
		browserLink = new Style( "browserlink", 0, null, null, new short[] { 209, -10, -8, -14, -17, 1 }, new Object[] { Style.textDefaults, new Length( 1, false ), new Length( 1, false ), new Integer(Font.STYLE_BOLD), new ColorSpec(0x000000FF, false), browserLinkFocus} );
		menuBarStop = new Style( "menubarstop", 0, null, null, new short[] { 238, -5, -2, -3, -4 }, new Object[] { stopCommand, new Length( -1, false ), new Length( -1, false ), new Length( -1, false ), new Length( 0, false )} );
		// Five pairs; key 292 carries rightCommandPressed, which was built earlier.
		rightCommand = new Style( "rightcommand", 2, new BitmapGraphic( 0x00FFFFFF, "/can.png", 3, 0, 0 ), null, new short[] { -5, -2, -3, -6, 292 }, new Object[] { new Length( 5, false ), new Length( 0, false ), new Length( 25, false ), new Length( 3, false ), rightCommandPressed} );
		vibraChoiceGroup2 = new Style( "vibrachoicegroup2", 48, null, new NinePatch( "/bdr.png", 6, 6, 6, 6 ), new short[] { -2, -3, 39, 57, 127, 56, 1 }, new Object[] { new Length( 10, true ), new Length( 10, true ), new ItemLayout(), "/leer.png", Style.defaults, "/leer.png", vibraChoiceGroup2Focused} );
		vibraChoiceItem = new Style( "vibrachoiceitem", 2048, null, null, new short[] { 6, 7, 145, 1 }, new Object[] { "/r%INDEX%.png", new Integer(4), new Length( 64, false ), vibraChoiceItemFocused} );
		// key, keyShift, keyDelete, keyClear, keyAbc and key123 all hold the same keyPressed and
		// keyFocused instances. Changing one of those two objects changes all six keys.
		key = new Style( "key", 51, null, new Highlight( 0, 1 ), new short[] { 32715, -17, -15, 388, 292, 1, 144, 58 }, new Object[] { new Length( 1, true ), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_LARGE), new Integer(51), keyPressed, keyFocused, new Length( 15, true ), new Length( 15, true )} );
		// The space key uses its own keySpacePressed and keySpaceFocused, and lacks the 388 entry
		// the other keys have.
		keySpace = new Style( "keyspace", 51, null, new Highlight( 0, 1 ), new short[] { 32715, -17, -15, 292, 1, 144, 58 }, new Object[] { new Length( 1, true ), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_LARGE), keySpacePressed, keySpaceFocused, new Length( 15, true ), new Length( 45, true )} );
		keyShift = new Style( "keyshift", 51, null, new Highlight( 0, 1 ), new short[] { 32715, -17, -15, 388, 292, 1, 144, 58 }, new Object[] { new Length( 1, true ), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_LARGE), new Integer(51), keyPressed, keyFocused, new Length( 15, true ), new Length( 15, true )} );
		keyDelete = new Style( "keydelete", 51, null, new Highlight( 0, 1 ), new short[] { 32715, -17, -15, 388, 292, 1, 144, 58 }, new Object[] { new Length( 1, true ), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_LARGE), new Integer(51), keyPressed, keyFocused, new Length( 15, true ), new Length( 15, true )} );
		keyClear = new Style( "keyclear", 51, null, new Highlight( 0, 1 ), new short[] { 32715, -17, -15, 388, 292, 1, 144, 58 }, new Object[] { new Length( 1, true ), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_LARGE), new Integer(51), keyPressed, keyFocused, new Length( 15, true ), new Length( 15, true )} );
		keyAbc = new Style( "keyabc", 51, null, new Highlight( 0, 1 ), new short[] { 32715, -17, -15, 388, 292, 1, 144, 58 }, new Object[] { new Length( 1, true ), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_LARGE), new Integer(51), keyPressed, keyFocused, new Length( 15, true ), new Length( 15, true )} );
		key123 = new Style( "key123", 51, null, new Highlight( 0, 1 ), new short[] { 32715, -17, -15, 388, 292, 1, 144, 58 }, new Object[] { new Length( 1, true ), new ColorSpec(0x00000000, false), new Integer(Font.SIZE_LARGE), new Integer(51), keyPressed, keyFocused, new Length( 15, true ), new Length( 15, true )} );
		// Refers to keyRowFocused through key 1, so keyRowFocused must exist first.
		keyRow = new Style( "keyrow", 3, null, null, new short[] { 39, -6, 1 }, new Object[] { new RowLayout(), new Length( 0, false ), keyRowFocused} );
		// Key 1 holds the submit focused style and key 292 the submit pressed style, which were
		// built earlier.
		keyboardViewSubmit = new Style( "keyboardviewsubmit", 48, null, new Highlight( 0, 1 ), new short[] { 32715, 144, 58, 388, 1, 292 }, new Object[] { new Length( 1, true ), new Length( 15, true ), new Length( 15, true ), new Integer(51), keyboardViewSubmitFocused, keyboardViewSubmitPressed} );
		// Refers to keyboardViewDisplayFocused through key 1 and otherwise repeats its four pairs.
		keyboardViewDisplay = new Style( "keyboardviewdisplay", 2096, null, new Highlight( 0, 1 ), new short[] { 32715, 388, 369, 412, 1 }, new Object[] { new Length( 1, true ), new Integer(49), new Integer(1), new Integer(1), keyboardViewDisplayFocused} );
		// Each key repeats the name string given to that style's constructor, in lower case.
		// resolveStyle and lookupStyle find styles only by exact string match against these keys.
		styleMap.put("browsertextbolditalic", browserTextBoldItalic);
		styleMap.put("browsertextbold", browserTextBold);
		styleMap.put("menubar", menuBar);
		styleMap.put("browsertextitalic", browserTextItalic);
		styleMap.put("info", infoStyle);
		styleMap.put("aboutscreen", aboutScreen);
		styleMap.put("title", titleStyle);
		styleMap.put("aboutitemsmall", aboutItemSmall);
		styleMap.put("browseroption", browserOption);
		styleMap.put("scrollbar", scrollBar);
		styleMap.put("browser", browser);
		styleMap.put("browseroptionitem", browserOptionItem);
		styleMap.put("rssdescriptionalert", rssDescriptionAlert);
		styleMap.put("helpscreen", helpScreen);
		styleMap.put("commonscreen", commonScreen);
		styleMap.put("menu", menu);
		styleMap.put("browsertext", browserText);
		styleMap.put("browserchoicegroupexclusive", browserChoiceGroupExclusive);
		styleMap.put("helpitemmedium", helpItemMedium);
		styleMap.put("browserradio", browserRadio);
		// Registering the default style makes a lookup of "default" return defaultStyle itself
		// rather than falling through to it.
		styleMap.put("default", defaultStyle);
		styleMap.put("browsertextcode", browserTextCode);
		styleMap.put("browserchoicegroupmultiple", browserChoiceGroupMultiple);
		styleMap.put("browsercheckbox", browserCheckbox);
		styleMap.put("aboutitemmedium", aboutItemMedium);

		styleMap.put("keydimension", keyDimension);
		styleMap.put("keyspacedimension", keySpaceDimension);
		styleMap.put("keyblank", keyBlank);
		styleMap.put("keyboard", keyboard);
		styleMap.put("keyboardview", keyboardView);
		styleMap.put("keyboardviewheader", keyboardViewHeader);
		styleMap.put("help", help);

		// The pressed and focused variants are registered too, so they can be found by name as
		// well as through the base styles that hold them.
		styleMap.put("keypressed", keyPressed);
		styleMap.put("keyfocused", keyFocused);
		styleMap.put("keyspacepressed", keySpacePressed);
		styleMap.put("keyspacefocused", keySpaceFocused);
		styleMap.put("keyrowfocused", keyRowFocused);
		styleMap.put("keyboardviewsubmitfocused", keyboardViewSubmitFocused);
		styleMap.put("keyboardviewsubmitpressed", keyboardViewSubmitPressed);
		styleMap.put("keyboardviewdisplayfocused", keyboardViewDisplayFocused);

		styleMap.put("leftcommandpressed", leftCommandPressed);

		styleMap.put("rightcommandpressed", rightCommandPressed);

		styleMap.put("vibrachoiceitemfocused", vibraChoiceItemFocused);
		styleMap.put("vibrachoiceitem2focused", vibraChoiceItem2Focused);

		styleMap.put("menuitemfocused", menuItemFocused);

		styleMap.put("vibrachoicegroupfocused", vibraChoiceGroupFocused);

		styleMap.put("browserinputfoc", browserInputFocus);

		styleMap.put("playcommandpressed", playCommandPressed);

		styleMap.put("vibrachoicegroup2focused", vibraChoiceGroup2Focused);

		styleMap.put("custommenuitemfocused", customMenuItemFocused);

		styleMap.put("browserlinkfoc", browserLinkFocus);

		styleMap.put("stopcommandpressed", stopCommandPressed);

		styleMap.put("menuitempressed", menuItemPressed);
		styleMap.put("custommenuitempressed", customMenuItemPressed);
		styleMap.put("custommenuitembigfocused", customMenuItemBigFocused);
		styleMap.put("custommenuitembigpressed", customMenuItemBigPressed);
		styleMap.put("browserchoicegrouppopupfocused", browserChoiceGroupPopupFocused);


		// The command styles are public fields and also reachable by name here, so both routes
		// give the same instance.
		styleMap.put("playcommand", playCommand);

		styleMap.put("stopcommand", stopCommand);
		styleMap.put("browserchoicegrouppopup", browserChoiceGroupPopup);

		styleMap.put("custommenuitem", customMenuItem);

		styleMap.put("leftcommand", leftCommand);

		styleMap.put("custommenuitembig", customMenuItemBig);

		styleMap.put("menubarstart", menuBarStart);

		styleMap.put("vibrachoicegroup", vibraChoiceGroup);
		styleMap.put("browserinput", browserInput);

		styleMap.put("menuitem", menuItem);
		styleMap.put("vibrachoiceitem2", vibraChoiceItem2);
		styleMap.put("browserlink", browserLink);

		styleMap.put("menubarstop", menuBarStop);

		styleMap.put("rightcommand", rightCommand);

		styleMap.put("vibrachoicegroup2", vibraChoiceGroup2);

		styleMap.put("vibrachoiceitem", vibraChoiceItem);

		// The keyboard styles are keyed by their constructor names, for example "keyspace" for
		// keySpace.
		styleMap.put("key", key);
		styleMap.put("keyspace", keySpace);
		styleMap.put("keyshift", keyShift);
		styleMap.put("keydelete", keyDelete);
		styleMap.put("keyclear", keyClear);
		styleMap.put("keyabc", keyAbc);
		styleMap.put("key123", key123);
		styleMap.put("keyrow", keyRow);
		styleMap.put("keyboardviewsubmit", keyboardViewSubmit);
		styleMap.put("keyboardviewdisplay", keyboardViewDisplay);

		styleMap.put("keydimension", keyDimension);
		styleMap.put("keyspacedimension", keySpaceDimension);

		styleMap.put("key", key);
		styleMap.put("keyspace", keySpace);
		styleMap.put("keyshift", keyShift);
		styleMap.put("keydelete", keyDelete);
		styleMap.put("keyclear", keyClear);
		styleMap.put("keyabc", keyAbc);
		styleMap.put("key123", key123);
		styleMap.put("keyblank", keyBlank);
		styleMap.put("keyrow", keyRow);
		styleMap.put("keyboard", keyboard);
		styleMap.put("keyboardview", keyboardView);
		styleMap.put("keyboardviewheader", keyboardViewHeader);
		styleMap.put("keyboardviewsubmit", keyboardViewSubmit);
		styleMap.put("keyboardviewdisplay", keyboardViewDisplay);
		styleMap.put("help", help);

		styleMap.put("menubarstop", menuBarStop);
		styleMap.put("menubarstart", menuBarStart);
	}
	/**
	 * Loads the specified file.
	 * When caching is requested the loaded image is kept in a hashtable,
	 * so that it is not loaded multiple times.
	 *
	 * @param imageUrl the url to the image
	 * @param cache true when the image should be cached
	 * @return the loaded image
	 * @throws IOException when the image cannot be loaded
	 */
	public static Image loadImage(String imageUrl, boolean cache) throws IOException {
		// The cache is consulted whatever the cache flag says. A call with cache false still
		// returns an image stored by an earlier call with cache true.
		if (imageCache != null) {
			Image img = (Image) imageCache.get( imageUrl );
			if (img != null) {
				return img;
			}
		}
		// Image.createImage with a String loads a resource of the application and throws
		// IOException when it cannot be read. In that case nothing is stored and the exception
		// reaches the caller.
		Image img = Image.createImage( imageUrl );
		// With cache false the fresh image is returned but not stored, so each such call for an
		// uncached path loads the resource again.
		if (cache) {
			// The table is created only on the first caching load, which is why the look-up above
			// checks for null.
			if (imageCache == null) {
				imageCache = new Hashtable();
			}
			// For example, loadImage("/bdr.png", true) stores the image under "/bdr.png". A later
			// loadImage("/bdr.png", false) then returns that same instance.
			imageCache.put( imageUrl, img );
	    }
		return img;
	}

	/**
	 * Resolves the style for the specified item from the name of its style,
	 * the name of its parent and its own name.
	 * Resolved styles of top-level items and their direct children are cached.
	 *
	 * @param item the item
	 * @return the resolved style, or the default style when nothing matches
	 */
	public static Style resolveStyle( Item item ) {
		// Items without a style skip all look-ups and nothing is cached for them.
		if (item.style == null) {
			return defaultStyle;
		}
		Style result = null;
		String childName = item.name;
		String styleName = item.style.name;
		// The buffer starts with the style name; the branches append parent and child names to
		// build the first key tried and, for the first two levels, the key under which the result
		// is cached.
		StringBuffer sb = new StringBuffer();
		sb.append( styleName );
		String keyName = null;
		// A top-level item. For style "menu" and name "menuitem" the key is "menu>menuitem". If
		// that is missing, "menu menuitem" is tried, and then the plain name further below.
		if (item.parent == null) {
			// StringBuffer.append with a null String appends "null", so an unnamed top-level item
			// produces a key such as "menu>null". Nothing is then looked up by name, and
			// defaultStyle is cached under that key.
			sb.append( '>' ).append( childName );
			keyName = sb.toString();
			// A hit here is either a style registered under this composite key or a result cached
			// by an earlier call, and is returned directly.
			result = (Style) styleMap.get( keyName );
			if (result != null) {
				return result;
			}
			result = (Style) styleMap.get( styleName + " " + childName );
		} else if (item.parent.parent == null) {
			Item parent = item.parent;
			String parentName = parent.name;
			// An unnamed parent is identified by its getTypeName value, so all unnamed parents of
			// one type share one key.
			if (parentName == null) {
				parentName = parent.getTypeName();
			}
			// For style "commonscreen", parent "menu" and child "menuitem" the key is
			// "commonscreen>menu>menuitem".
			sb.append( '>' ).append( parentName ).append('>').append(childName);
			keyName = sb.toString();
			result = (Style) styleMap.get( keyName );
			if (result != null) {
				return result;
			}
			// try "style child", "style*child", "parent>child" and "parent child" in turn
			result = (Style) styleMap.get( styleName + " " + childName );
			if (result == null) {
				result = (Style) styleMap.get( styleName + "*" + childName );
				if (result == null) {
					// Results cached by top-level calls live in the same table. A "parent>child"
					// key can therefore be answered by a style cached for a top-level item whose
					// style name equals this parent's name.
					result = (Style) styleMap.get( parentName + ">" + childName );
					if (result == null) {
						result = (Style) styleMap.get( parentName + " " + childName );
					}
				}
			}
		} else {
			// deeper nested items are matched by their name only and not cached
			keyName = null;
		}
		// Reached when the composite keys failed or for items nested deeper than two levels. The
		// plain child name is tried, then defaultStyle, so result is not null after this block.
		if (result == null) {
			// A null name is skipped here because Hashtable.get throws NullPointerException for a
			// null key.
			if (childName != null) {
				result = (Style) styleMap.get( childName );
			}
			if (result == null) {
				result = defaultStyle;
			}
		}
		// Only the first two levels set keyName, so only their results are written back. A
		// repeated call then returns from the first look-up without trying the fallbacks again.
		if (keyName != null && result != null) {
			// The cached entry goes into styleMap itself, so it also becomes visible to
			// lookupStyle and to later fallback look-ups that form the same string.
			styleMap.put( keyName , result );
		}
		return result;
	}


	/**
	 * Looks up the style registered under the name of the specified container.
	 *
	 * @param item the container
	 * @return the style, or the default style when none is registered under that name
	 */
	public static Style lookupStyle(ItemContainer item) {
		// Hashtable.get throws NullPointerException for a null key, so the container must have a
		// name. Names match registered style names and keys cached by resolveStyle alike.
		Style style = (Style) styleMap.get( item.name );
		if (style == null) {
			// Unknown names yield defaultStyle rather than null, so callers need no null check.
			return defaultStyle;
		} else {
			return style;
		}
	}

}
