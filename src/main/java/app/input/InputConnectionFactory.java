/*
 * Builds a new input connection on each platform request: a per-call gateway and InputState are
 * assembled from the shared collaborators, the editor info is filled, and both go to an
 * EditorInputConnection.
 */
package app.input;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import ime.PlayerUiEvent;
import platform.InputConnectionSource;
import platform.InputEventSink;
import textinput.InputOptions;

/**
 * Fields are final and set once, so every connection created here shares these same instances.
 */
public final class InputConnectionFactory implements InputConnectionSource {

    public final EditorState editor;
    public final InputOptions composer;
    public final CursorController cursor;
    public final EventDispatcher selection;
    public final KeyHandler keyHandler;
    public final TextBuffer buffer;
    public final PlayerManager history;
    public final InputEventSink eventSink;

    public InputConnectionFactory(EditorState editor, InputOptions composer, CursorController cursor, EventDispatcher selection, KeyHandler keyHandler,
                                  TextBuffer buffer, PlayerManager history, InputEventSink eventSink) {
        this.editor = editor;
        this.composer = composer;
        this.cursor = cursor;
        this.selection = selection;
        this.keyHandler = keyHandler;
        this.buffer = buffer;
        this.history = history;
        this.eventSink = eventSink;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttributes) {
        // The gateway and InputState are built anew per call, so no two connections share them.
        ValidateContinuation gateway = new ValidateContinuation(editor);
        InputState inputState = new InputState(gateway, editor, cursor, selection, keyHandler, buffer, history, eventSink);

        // Fills the editor info from the current value and its selection.
        PlayerUiEvent.updateEditorInfo(outAttributes, editor.currentValue(), editor.currentValue().selection, composer);

        // Receives the same outAttributes filled just above, after that filling is done.
        return new EditorInputConnection(inputState, outAttributes);
    }
}
