/*
 * Builds a proxy of the JavaScript array [3] on the JavaFX thread and checks each accessor kind,
 * callback options and undefined handling against it.
 */
package com.github.dorrorio.webkitfxproxy;

import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;
import javafx.application.Platform;
import javafx.scene.web.WebEngine;
import netscape.javascript.JSException;
import org.junit.Test;

public class WebkitFXProxyTest {
    @JSInterface
    interface Items {
        @Undefinedable Double pop();
        @Getter double length();
        @Setter @JSName("length") void resize(int length);
        @ArrayGetter Items get(int index);
        @ArraySetter void set(int index, Items items);
        Items map(JSFunction1<Double, Double> function);
        @JSName("map") Items self(@This JSFunction1<Items, Double> function, Items self);
        @JSName("map") Items count(@RawArguments JSFunction1<Object[], Integer> function);
        void forEach(@ThrowException JSRunnable1<Object> function);
    }

    @Test
    public void proxiesObjectsAndCallsJavaFunctions() {
        Platform.startup(() -> {});
        // The WebEngine and proxy calls run on the FX thread via Platform::runLater; join waits
        // for the result.
        CompletableFuture.runAsync(() -> {
            Items items = new WebkitFXProxy(new WebEngine()).executeScript(Items.class, "[3]");
            assertEquals(1.5, items.map(a -> a / 2).pop(), 0);
            // The self argument becomes map's this, so the callback sees the one-element array and
            // returns 1.
            assertEquals(1, items.self(self -> self.length(), items).pop(), 0);
            // The packed arguments are element, index and array, so the count is 3.
            assertEquals(3, items.count(arguments -> arguments.length).pop(), 0);
            // The swallowed exception makes the callback yield null.
            assertNull(items.map(a -> { throw new RuntimeException(); }).pop());
            assertThrows(JSException.class, () -> items.forEach(a -> { throw new RuntimeException(); }));
            items.forEach(a -> {});
            assertEquals(3, items.pop(), 0);
            assertNull(items.pop());
            // The array is now empty and get is not Undefinedable, so undefined throws.
            assertThrows(JSException.class, () -> items.get(0));
            items.resize(2);
            assertEquals(2, items.length(), 0);
            items.set(0, items);
            // Each conversion creates a new proxy, even for the same JavaScript object.
            assertNotSame(items, items.get(0));
        }, Platform::runLater).join();
    }
}
