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
        this.addLanguage(group, "English", "en", true).addActionListener(new ControlPanelEnglishListener(this));
        this.addLanguage(group, "Deutsch", "de", false).addActionListener(new ControlPanelGermanListener(this));
        this.addLanguage(group, "Fran\u00e7ais", "fr", false).addActionListener(new ControlPanelFrenchListener(this));
        this.addLanguage(group, "Espa\u00f1ol", "es", false).addActionListener(new ControlPanelSpanishListener(this));
        JCheckBox stayOnTopBox = new JCheckBox("Stay on top");
        stayOnTopBox.addItemListener(new ControlPanelItemListener(this));
        this.add(stayOnTopBox);
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ControlPanelOkListener(this));
        this.add(okButton);
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(new ControlPanelCancelListener(this));
        this.add(cancelButton);
        JButton applyButton = new JButton("Apply");
        applyButton.addActionListener(new ControlPanelApplyListener(this));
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
    static void handleLanguageAction(ControlPanel panel, ActionEvent event) {
        panel.language = event.getActionCommand();
    }

    static void handleItemStateChange(ControlPanel panel, ItemEvent event) {
        panel.stayOnTop = event.getStateChange() == ItemEvent.SELECTED;
    }

    /**
     * OK: applies, then hides the dialog.
     */
    static void handleOkAction(ControlPanel panel, ActionEvent event) {
        handleApplyAction(panel, event);
        panel.dialog.setVisible(false);
    }

    /**
     * Cancel: hides the dialog, applying nothing.
     */
    static void handleCancelAction(ControlPanel panel, ActionEvent event) {
        panel.dialog.setVisible(false);
    }

    /**
     * Apply: the chosen language for every registered text, and "Stay on top" for the window.
     */
    static void handleApplyAction(ControlPanel panel, ActionEvent event) {
        Translator.getInstance().setLanguage(panel.language);
        panel.frame.translator.retranslateAll();
        // Translated texts may be longer, so both windows take their new size.
        panel.frame.pack();
        panel.dialog.pack();
        panel.frame.setAlwaysOnTop(panel.stayOnTop);
    }
}
