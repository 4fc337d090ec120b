package alvodor;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The settings dialog's panel: the language, "Stay on top", and OK, Cancel and Apply.
 */
final class ControlPanel extends JPanel {
    private ClientFrame frame;
    private JDialog dialog;
    /**
     * The chosen language and "Stay on top", applied by OK and Apply only.
     */
    private String language = "en";
    private boolean stayOnTop;

    ControlPanel(ClientFrame frame, JDialog dialog) {
        this.frame = frame;
        this.dialog = dialog;
        ButtonGroup group = new ButtonGroup();
        this.addLanguage(group, "English", "en", true).addActionListener(new ControlPanelActionListener2(this));
        this.addLanguage(group, "Deutsch", "de", false).addActionListener(new ControlPanelActionListener4(this));
        this.addLanguage(group, "Fran\u00e7ais", "fr", false).addActionListener(new ControlPanelActionListener5(this));
        this.addLanguage(group, "Espa\u00f1ol", "es", false).addActionListener(new ControlPanelActionListener6(this));
        JCheckBox stayOnTopBox = new JCheckBox("Stay on top");
        stayOnTopBox.addItemListener(new ControlPanelItemListener(this));
        this.add(stayOnTopBox);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ControlPanelActionListener7(this));
        this.add(okButton);
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new ControlPanelActionListener(this));
        this.add(cancelButton);
        JButton applyButton = new JButton("Apply");
        applyButton.addActionListener(new ControlPanelActionListener3(this));
        this.add(applyButton);
    }

    private JRadioButton addLanguage(ButtonGroup group, String name, String code, boolean selected) {
        JRadioButton button = new JRadioButton(name, selected);
        button.setActionCommand(code);
        group.add(button);
        this.add(button);
        return button;
    }

    /**
     * Remembers the chosen language, the radio button's action command.
     */
    static void handleFirstAction(ControlPanel panel, ActionEvent event) {
        panel.language = event.getActionCommand();
    }

    static void handleItemStateChange(ControlPanel panel, ItemEvent event) {
        panel.stayOnTop = event.getStateChange() == ItemEvent.SELECTED;
    }

    /**
     * OK: applies, then hides the dialog.
     */
    static void handleSecondAction(ControlPanel panel, ActionEvent event) {
        handleFourthAction(panel, event);
        panel.dialog.setVisible(false);
    }

    /**
     * Cancel: hides the dialog, applying nothing.
     */
    static void handleThirdAction(ControlPanel panel, ActionEvent event) {
        panel.dialog.setVisible(false);
    }

    /**
     * Apply: the chosen language for every registered text, and "Stay on top" for the window.
     */
    static void handleFourthAction(ControlPanel panel, ActionEvent event) {
        Translator.getInstance().setLanguage(panel.language);
        panel.frame.translator.retranslateAll();
        // Translated texts may be longer, so both windows take their new size.
        panel.frame.pack();
        panel.dialog.pack();
        panel.frame.setAlwaysOnTop(panel.stayOnTop);
    }
}
