package unnamed;

/**
 * Command made by StyleTable for the OK and Cancel choices.
 */
public class ChoiceItem extends Command {

	public ChoiceItem(String label, int commandType, int priority) {
		super(label, commandType, priority);
	}
}
