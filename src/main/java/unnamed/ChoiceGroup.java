/*
 * Selectable group of ChoiceItem2 children that turns keys and commands into selection changes.
 * Items go through insertItem, which keeps single-selection groups at one selected item and gives
 * MULTIPLE items the shared select or deselect command. Key handling lets the superclass act
 * first, then toggles the focused item or picks an item by number key. Commands from the group or
 * its items pass through onCommand to handleCommand, which selects defaultIndex or forwards the
 * command to the registered listener. Implicit groups hand the list command to their container as
 * its default command instead of firing a selection change.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;

/**
 * Form item holding ChoiceItem2 children. MULTIPLE lets each item toggle through its own select and
 * deselect commands; IMPLICIT is accepted only for implicit groups.
 */
public final class ChoiceGroup extends FormItem implements CommandListener {
	
	/**
	 * Shared by every MULTIPLE group; refresh may replace both with commands that carry newer
	 * labels.
	 */
	private static Command selectCommand = new Command(StringTable.get(51), Command.ITEM, 9);
	private static Command deselectCommand = new Command(StringTable.get(57), Command.ITEM, 9);
	/**
	 * Index of the single selected item, or -1 when there is none; never updated for MULTIPLE
	 * groups.
	 */
	private int selectedIndex = -1;
	private boolean multiple;
	private int choiceType;
	/**
	 * Set only for IMPLICIT groups created with the implicit flag; changes how getSelectedIndex,
	 * key selection and commands finish.
	 */
	private boolean implicit;
	/**
	 * Set by setListCommand or assignListCommand; the select key and number keys pass it to the
	 * container and fall back to the shared default select command when it is null.
	 */
	private Command listCommand;
	private CommandListener commandListener;

	public ChoiceGroup(String label, int choiceType, Style style) {
		this(label, choiceType, new String[0], null, style, false);
	}

	private ChoiceGroup( String label, int choiceType, String[] stringElements, Image[] imageElements, Style style, boolean implicit) {
	    this(label, choiceType, createItems(stringElements, null, choiceType, style), style, false);
	}

	public ChoiceGroup( String label, int choiceType, ChoiceItem2[] initialItems, Style style, boolean implicit) {
		super(label, false, style, -1);
		// EXCLUSIVE, MULTIPLE and POPUP are accepted; IMPLICIT needs implicit, otherwise IllegalArgumentException.
		if(choiceType != Choice.EXCLUSIVE && choiceType != Choice.POPUP) {
			if(choiceType == Choice.MULTIPLE) {
				this.multiple = true;
			} else {
				if(choiceType != Choice.IMPLICIT || !implicit) {
					throw new IllegalArgumentException();
				}

				this.implicit = true;
				super.pendingUpdate = true;
			}
		}

		this.choiceType = choiceType;
		// Items are added one by one so the EXCLUSIVE and MULTIPLE rules in insertItem apply to
		// each of them.
		if(initialItems != null) {
			for(int i = 0; i < initialItems.length; ++i) {
				ChoiceItem2 item = initialItems[i];
				this.insertItem(item, null);
			}
		}

	}

	protected static ChoiceItem2[] createItems( String[] stringElements, Image[] imageElements, int choiceType, Style style) {
		// A non-null image array must match the labels in length; an empty label array yields an
		// empty item array.
		if(imageElements != null && imageElements.length != stringElements.length) {
			throw new IllegalArgumentException();
		} else {
			ChoiceItem2[] items = new ChoiceItem2[stringElements.length];
			for(int i = 0; i < stringElements.length; ++i) {
				Image image = null;
				if(imageElements != null) {
					image = imageElements[i];
				}

				ChoiceItem2 item = new ChoiceItem2(stringElements[i], image, choiceType, style);
				items[i] = item;
			}

			return items;
		}
	}

	public final int appendItem( String label, Image image, Style style) {
		ChoiceItem2 item = new ChoiceItem2(label, image, this.choiceType, style);
		return this.insertItem(item, style);
	}

	public final int addItem( ChoiceItem2 item) {
		return this.insertItem(item, null);
	}

	/**
	 * For EXCLUSIVE a newly added item that is already selected takes over the selection and the
	 * previous one is cleared, so at most one stays selected.
	 */
	private int insertItem( ChoiceItem2 item, Style style) {
		this.addChild(item);
		if(style != null) {
			item.setStyle(style);
		}

		// Relies on addChild appending the item, so its index is the last position.
		int index = this.items.size() - 1;
		if(this.choiceType == Choice.EXCLUSIVE && item.selected) {
			if(this.selectedIndex != -1) {
				ChoiceItem2 selectedItem = (ChoiceItem2)this.getItemAt(this.selectedIndex);
				selectedItem.setSelected(false);
			}

			this.selectedIndex = index;
		}

		// MULTIPLE items get the command that matches their current state and report their
		// commands to this group.
		if(this.multiple) {
			this.setItemSelected(item, item.selected);
			item.setListener(this);
		}

		return index;
	}

	public final int getSelectedIndex() {
		// Gives -1 for MULTIPLE groups and for empty groups; implicit groups report defaultIndex
		// when it is set.
		return !this.multiple && this.items.size() != 0?(this.implicit && this.defaultIndex != -1?this.defaultIndex:this.selectedIndex):-1;
	}

	/**
	 * MULTIPLE groups set the item to the given state. Other groups ignore a deselect and move the
	 * single selection; if the group is not laid out yet, the change is kept in pendingIndex.
	 */
	public final void setSelectedIndex(int index, boolean selected) {
		if(this.multiple) {
			ChoiceItem2 item = (ChoiceItem2)this.items.get(index);
			this.setItemSelected(item, selected);
		} else {
			if(!selected) {
				return;
			}

			if(this.selectedIndex != -1) {
				ChoiceItem2 currentSelectedItem = (ChoiceItem2)this.items.get(this.selectedIndex);
				currentSelectedItem.setSelected(false);
			}

			if(index != -1) {
				this.selectedIndex = index;
				ChoiceItem2 newSelectedItem = (ChoiceItem2)this.items.get(index);
				newSelectedItem.setSelected(true);
				if(this.attached) {
					if(this.isLaidOut()) {
						this.notifyItemChanged(index, newSelectedItem, 0, true);
					} else {
						this.pendingUpdate = true;
						this.pendingIndex = index;
					}
				}
			}
		}

		if(this.isLaidOut()) {
			this.setDirty(false);
			this.notifyChanged();
		}

	}

	protected final String getTypeName() {
		return "choicegroup";
	}

	protected final boolean handleKeyEvent( int keyCode, int gameAction) {
		// Empty groups leave every key to the superclass.
		if(this.items.size() == 0) {
			return super.handleKeyEvent(keyCode, gameAction);
		} else {
			boolean selectKey = ItemContainer.isSelectKey(keyCode, gameAction);
			// The superclass gets the first chance, so any key it consumes never reaches the
			// selection logic below.
			boolean handled = super.handleKeyEvent(keyCode, gameAction);
			if(!handled) {
				ChoiceItem2 focusedItem = (ChoiceItem2)this.focusedItem;
				if(selectKey && focusedItem != null) {
					focusedItem.toggle();
					return true;
				}

				// number keys 1-9 pick the item at that position
				int itemIndex = keyCode - Canvas.KEY_NUM1;
				if(keyCode >= Canvas.KEY_NUM1 && keyCode <= Canvas.KEY_NUM9 && itemIndex < this.items.size()) {
					ChoiceItem2 selectedItem = (ChoiceItem2)this.items.get(itemIndex);
					if(selectedItem.state != 0) {
						this.setSelectedIndex(itemIndex, true);
						if(this.implicit) {
							ItemContainer container = this.getItemContainer();
							if(container != null) {
								Command command = this.listCommand;
								if(command == null) {
									command = ChoiceList.defaultSelectCommand;
								}

								container.setDefaultCommand(command);
							}
						} else {
							this.fireSelectionChanged();
						}

						this.onSelectChanged();
						return true;
					}
				}
			}

			return handled;
		}
	}

	/**
	 * Only MULTIPLE items swap commands, so each item offers exactly one of select or deselect.
	 */
	private void setItemSelected(ChoiceItem2 item, boolean selected) {
		item.setSelected(selected);
		if(this.multiple) {
			if(selected) {
				item.removeCommand(selectCommand);
				item.setCommand(deselectCommand);
			} else {
				item.removeCommand(deselectCommand);
				item.setCommand(selectCommand);
			}

		}
	}

	/**
	 * Returns whether the selection changed; keys other than select go to the superclass. IMPLICIT
	 * groups do not fire a selection change here.
	 */
	protected final boolean handleSelectKey( int keyCode, int gameAction) {
		if(ItemContainer.isSelectKey(keyCode, gameAction)) {
			ChoiceItem2 focusedItem = (ChoiceItem2)this.focusedItem;
			boolean changed = false;
			if(focusedItem != null) {
				if(this.multiple) {
					this.setItemSelected(focusedItem, !focusedItem.selected);
					changed = true;
				} else if(this.selectedIndex != this.defaultIndex) {
					this.setSelectedIndex(this.defaultIndex, true);
					changed = true;
				}

				// Non-IMPLICIT groups fire here whether or not anything changed.
				if(this.choiceType != Choice.IMPLICIT) {
					this.fireSelectionChanged();
				}

				if(focusedItem.activatable) {
					focusedItem.activate();
					if(this.implicit) {
						ItemContainer container = this.getItemContainer();
						if(container != null) {
							Command command = this.listCommand;
							if(command == null) {
								command = ChoiceList.defaultSelectCommand;
							}

							container.setDefaultCommand(command);
						}
					}
				}
			}

			return changed;
		} else {
			return super.handleSelectKey(keyCode, gameAction);
		}
	}

	protected final void assignListCommand( Command command) {
		this.listCommand = command;
	}

	public final void setListCommand( Command command) {
		// Removes the command that the list command replaces, so the group never offers both; for
		// non-MULTIPLE groups the earlier list command is removed as well.
		if(this.choiceType == Choice.MULTIPLE) {
			super.removeCommand(selectCommand);
		} else {
			super.removeCommand(ChoiceList.defaultSelectCommand);
			if(this.listCommand != null) {
				super.removeCommand(this.listCommand);
			}
		}

		super.addCommand(command);
		this.listCommand = command;
		super.defaultCommand = command;
		super.layoutOwner = this;
	}

	public final void refresh( Style style, boolean skipChildren) {
		super.refresh(style, skipChildren);
		String label;
		// The shared commands are rebuilt when the string table's label for them changes.
		if(this.choiceType == Choice.MULTIPLE) {
			label = StringTable.get(51);
			if(label != selectCommand.getLabel()) {
				selectCommand = new Command(label, Command.ITEM, 9);
			}

			label = StringTable.get(57);
			if(label != deselectCommand.getLabel()) {
				deselectCommand = new Command(label, Command.ITEM, 9);
			}
		} else if(this.choiceType == Choice.EXCLUSIVE && this.owner == null) {
			label = StringTable.get(54);
			if(label != ChoiceList.defaultSelectCommand.getLabel()) {
				ChoiceList.defaultSelectCommand = new Command(label, Command.ITEM, 3);
			}

			this.setListCommand(ChoiceList.defaultSelectCommand);
		}

		super.layoutOwner = this;
		this.applyStyle(style, true);
	}

	public final void onCommand( Command command, Item source) {
		// Commands from items outside this group are ignored, so a listener shared with other
		// items cannot drive this group.
		if(source == this || this.items.contains(source)) {
			this.handleCommand(command);
		}

	}

	protected final boolean handleCommand( Command command) {
		// The select command, the default select command and the list command all select
		// defaultIndex when it is set.
		if(command != ChoiceList.defaultSelectCommand && command != selectCommand && command != this.listCommand) {
			if(command == deselectCommand) {
				if(this.defaultIndex != -1) {
					// For single-selection groups setSelectedIndex ignores false, so only MULTIPLE
					// groups actually deselect here.
					this.setSelectedIndex(this.defaultIndex, false);
					if(this.choiceType != Choice.IMPLICIT) {
						this.fireSelectionChanged();
					}

					return true;
				}
			} else if(this.commandListener != null && this.commandListener != this) {
				this.commandListener.onCommand(command, this);
				return true;
			}
		} else if(this.defaultIndex != -1) {
			this.setSelectedIndex(this.defaultIndex, true);
			if(this.choiceType != Choice.IMPLICIT) {
				this.fireSelectionChanged();
			}

			// Implicit groups report the command as not handled, even though the selection has
			// moved.
			return !this.implicit;
		}

		// Commands that match none of the cases, and select commands when no defaultIndex is set,
		// fall back to the superclass.
		return super.handleCommand(command);
	}

	public final void setCommandListener( CommandListener listener) {
		this.commandListener = listener;
	}
}
