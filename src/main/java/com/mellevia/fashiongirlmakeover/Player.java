/*
 * Holds the outfit game's shared state in static fields: the catalogue of pieces by category name,
 * default pieces, piece pairings and CurrentLook, the pieces being worn. The single instance's
 * constructor fills the first three by parsing the same raw XML three times. Callers change
 * CurrentLook, keep paired pieces together with checkConnections and canSet, fill empty categories
 * with CheckDefaults, and redraw in z-index order with UpdateLook. Pieces added by
 * checkConnections and CheckDefaults are the very objects stored in AllItems or DefaultItems.
 */
package com.mellevia.fashiongirlmakeover;

import android.content.res.Resources;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Player {

    /**
     * Static initializers run in order, so this builds the instance before the CurrentLook
     * initializer below runs. That initializer then replaces the still empty list the constructor
     * made.
     */
    private static Player ourInstance = new Player();
    /**
     * Maps each category name to its pieces, in XML order across tabs. A name repeated in a later
     * tab replaces the earlier list but keeps its first position.
     */
    public static LinkedHashMap<String, List<Piece>> AllItems;
    /**
     * Pieces here have IconID -1, type None and a CategoryInfo with only a name.
     */
    private static LinkedHashMap<String, List<Piece>> DefaultItems;
    public static ArrayList<CurrentLookItem> CurrentLook = new ArrayList<CurrentLookItem>();
    /**
     * Pairs of resource IDs only; the full pieces come from AllItems.
     */
    private static ArrayList<Pair> Connections;

    public static Player getInstance() {

        return ourInstance;
    }

    /**
     * Adds the first default piece of each default category that has no worn piece of that name.
     * The piece takes the CategoryInfo of that name's first AllItems piece, so the name must exist
     * in AllItems with a piece, and the default list must not be empty.
     */
    public void CheckDefaults() {
        List<String> keys = new ArrayList<String>(DefaultItems.keySet());

        for (int i = 0; i < DefaultItems.size(); i++) {
            if ((!CurrentLookHasItemFromCategory(keys.get(i))) && (DefaultItems.get(keys.get(i)) != null)) {
                Piece p = DefaultItems.get(keys.get(i)).get(0);
                CategoryInfo info = AllItems.get(keys.get(i)).get(0).getCategoryInfo();
                // This alters the Piece inside DefaultItems, so later calls add that same object.
                p.setCategoryInfo(info);
                CurrentLook.add(new CurrentLookItem(p));
            }
        }
    }

    private static boolean ContainsCategoryItem(CategoryInfo info) {

        for (int i = 0; i < CurrentLook.size(); i++) {
            if (CurrentLook.get(i).Piece.getCategoryInfo().equals(info)) return true;
        }

        return false;
    }

    /**
     * Returns the category ID of the first piece, in map and list order, with this drawable ID, or
     * -1. IDs restart at 0 in each tab, so 1 may be the second dress-up category or the second
     * makeup category.
     */
    public static int FindCategoryId(int resID) {
        ArrayList keys = new ArrayList(AllItems.keySet());
        for (int i = 0; i < AllItems.size(); i++) {

            List<Piece> list = AllItems.get(keys.get(i));

            final int size = list.size();

            for (int j = 0; j < size; j++) {

                Piece p = list.get(j);
                if (p.getPieceID() == resID)
                    return list.get(j).getCategoryInfo().getCategoryID();
            }
        }
        return -1;
    }


    /**
     * If the XML fails to parse, getDocument returns null and getDocumentElement throws, so the
     * instance is never built.
     */
    private Player() {
        this.AllItems = new LinkedHashMap<String, List<Piece>>();
        this.DefaultItems = new LinkedHashMap<String, List<Piece>>();
        this.CurrentLook = new ArrayList<CurrentLookItem>();
        this.Connections = new ArrayList<>();
        loadConnections();
        loadAllItems();
        LoadDefaults();
    }

    private void LoadDefaults() {

        Resources res = App.getContext().getResources();
        InputStream is = res.openRawResource(R.raw.everything);
        Document doc = getDocument(is);
        Element rootElement = doc.getDocumentElement();
        NodeList nodes = rootElement.getElementsByTagName("defaults");

        for (int i = 0; i < nodes.getLength(); i++) {

            Element node = (Element) nodes.item(i);
            Types t = Types.None;

            NodeList categories = node.getElementsByTagName("category");

            for (int j = 0; j < categories.getLength(); j++) {
                Element category = (Element) categories.item(j);
                NodeList items = category.getElementsByTagName("item");

                List<Piece> list = new ArrayList<>();

                CategoryInfo info = new CategoryInfo();
                info.setCategoryName(category.getAttribute("name"));

                for (int k = 0; k < items.getLength(); k++) {

                    Element item = (Element) items.item(k);

                    // getIdentifier gives 0 when no drawable has that name, and the piece keeps ID
                    // 0.
                    int id = App.getContext().getResources().getIdentifier(
                            item.getAttribute("name"), "drawable",
                            App.getContext().getPackageName());
                    // A missing zindex reads as an empty string, and parseInt throws.
                    Piece p = new Piece(id, -1, t, Integer.parseInt(item.getAttribute("zindex")));
                    p.setCategoryInfo(info);
                    list.add(p);
                }

                DefaultItems.put(category.getAttribute("name"), list);
            }
        }
    }

    private static void loadConnections() {

        Resources res = App.getContext().getResources();
        InputStream is = res.openRawResource(R.raw.everything);
        Document doc = getDocument(is);
        Element rootElement = doc.getDocumentElement();
        // Only the first connections element is read. Without one, item(0) is null and the next
        // line throws.
        Element node = (Element) rootElement.getElementsByTagName("connections").item(0);
        NodeList pairs = node.getElementsByTagName("pair");
        for (int i = 0; i < pairs.getLength(); i++) {
            Element pairNode = (Element) pairs.item(i);
            // The first item of a pair is the primary and the second the secondary; any further
            // items are ignored.
            int id1 = App.getContext().getResources().getIdentifier(
                    ((Element) pairNode.getElementsByTagName("item").item(0)).getAttribute("name"), "drawable",
                    App.getContext().getPackageName());
            int id2 = App.getContext().getResources().getIdentifier(
                    ((Element) pairNode.getElementsByTagName("item").item(1)).getAttribute("name"), "drawable",
                    App.getContext().getPackageName());
            Pair pair = new Pair();
            Piece p1 = new Piece();
            p1.setPieceID(id1);
            Piece p2 = new Piece();
            p2.setPieceID(id2);
            pair.setPrimary(p1);
            pair.setSecondary(p2);
            Connections.add(pair);
        }
    }

    private static void loadAllItems() {

        Resources res = App.getContext().getResources();
        InputStream is = res.openRawResource(R.raw.everything);
        Document doc = getDocument(is);
        Element rootElement = doc.getDocumentElement();
        NodeList nodes = rootElement.getElementsByTagName("tab");

        for (int i = 0; i < nodes.getLength(); i++) {

            Element node = (Element) nodes.item(i);

            // Any tab not named exactly makeup counts as dress-up.
            Types t = Types.DressUp;

            if (node.getAttribute("name").equals("makeup")) t = Types.MakeUp;

            NodeList categories = node.getElementsByTagName("category");
            NodeList catIcons = node.getElementsByTagName("categoryicons");

            for (int j = 0; j < categories.getLength(); j++) {

                Element category = (Element) categories.item(j);
                // Categories and categoryicons pair by position, as do a category's items and its
                // icon items. Each icon list must therefore be at least as long as its partner, or
                // a null element throws.
                Element catIcon = (Element) catIcons.item(j);
                NodeList items = category.getElementsByTagName("item");
                NodeList iconItems = catIcon.getElementsByTagName("item");

                List<Piece> list = new ArrayList<>();
                CategoryInfo info = new CategoryInfo();
                // The ID is the position within this tab: a tab listing hair then dress gives 0
                // and 1.
                info.setCategoryID(j);
                // Only the exact text true allows removal; an absent attribute means false.
                info.setCanRemove(category.getAttribute("canRemove").equals("true"));
                info.setCategoryName(category.getAttribute("name"));

                for (int k = 0; k < items.getLength(); k++) {

                    Element item = (Element) items.item(k);
                    Element icon = (Element) iconItems.item(k);
                    int id = App.getContext().getResources().getIdentifier(
                            item.getAttribute("name"), "drawable",
                            App.getContext().getPackageName());

                    int IconId = App.getContext().getResources().getIdentifier(
                            icon.getAttribute("name"), "drawable",
                            App.getContext().getPackageName());

                    Piece p = new Piece(id, IconId, t, Integer.parseInt(item.getAttribute("zindex")));
                    p.setCategoryInfo(info);
                    list.add(p);
                }

                AllItems.put(category.getAttribute("name"), list);
            }
        }
    }

    /**
     * Logs and returns null on any configuration, parse or read error. Closes the stream.
     */
    private static Document getDocument(InputStream inputStream) {
        Document document = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder db = factory.newDocumentBuilder();
            InputSource inputSource = new InputSource(inputStream);
            document = db.parse(inputSource);
        } catch (ParserConfigurationException e) {
            Log.e("Error: ", e.getMessage());
            return null;
        } catch (SAXException e) {
            Log.e("Error: ", e.getMessage());
            return null;
        } catch (IOException e) {
            Log.e("Error: ", e.getMessage());
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.e("Error: ", e.getMessage());
            }
        }
        return document;
    }

    /**
     * Collects, in map order, the categories whose first piece has this type and returns the one
     * at ind. With hair and dress in dress-up and lips in makeup, (MakeUp, 0) gives lips. An ind
     * past the end throws.
     */
    public static List<Piece> GetCategoryPieces(Types mode, int ind) {
        List<List<Piece>> list = new ArrayList<List<Piece>>();


        for (int i = 0; i < AllItems.size(); i++) {
            List keys = new ArrayList(AllItems.keySet());
            if (AllItems.get(keys.get(i)).get(0).getType() == mode) {
                list.add(AllItems.get(keys.get(i)));
            }
        }

        return list.get(ind);
    }

    private static boolean CurrentLookHasItemFromCategory(String name) {

        for (int i = 0; i < CurrentLook.size(); i++) {
            if (CurrentLook.get(i).Piece.getCategoryInfo().getCategoryName().equals(name)) return true;
        }

        return false;
    }

    /**
     * Returns the index of the first worn item matching p's category by name and ID, or -1.
     */
    public static int FindIndexFromCurrentLook(Piece p) {
        for (int i = 0; i < CurrentLook.size(); i++) {

            if (CurrentLook.get(i).Piece.getCategoryInfo().getCategoryName().equals(p.getCategoryInfo().getCategoryName()) &&
                    (CurrentLook.get(i).Piece.getCategoryInfo().getCategoryID() == p.getCategoryInfo().getCategoryID())) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Sorting puts the lowest z-index first, and FrameLayout draws later children on top. Removing
     * all views first detaches each ImageView, which must have no parent before it is added again.
     */
    public static void UpdateLook(FrameLayout frame) {
        BubbleSort();
        frame.removeAllViews();
        for (int i = 0; i < CurrentLook.size(); i++) {
            CurrentLook.get(i).UpdateLook(frame);
        }
    }

    /**
     * Swaps only when strictly greater, so equal z-indexes keep their order: 3, 1, 1 becomes 1, 1,
     * 3. Stops after a pass with no swap.
     */
    public static void BubbleSort() {
        boolean swapped = true;

        while (swapped) {
            swapped = false;
            for (int i = 0; i < CurrentLook.size() - 1; i++) {
                CurrentLookItem temp;
                if (CurrentLook.get(i).Piece.getZIndex() > CurrentLook.get(i + 1).Piece.getZIndex()) {
                    temp = CurrentLook.get(i);
                    CurrentLook.set(i, CurrentLook.get(i + 1));
                    CurrentLook.set(i + 1, temp);
                    swapped = true;
                }
            }
        }
    }

    /**
     * For each pair whose primary has this ID, the secondary is worn. It takes the piece slot of
     * the first worn item with the same category name, or else is added as a new item. Its ID must
     * be in AllItems.
     */
    public static void checkConnections(int resid) {
        boolean replaced;

        for (int i = 0; i < Connections.size(); i++) {
            if (Connections.get(i).getPrimary().getPieceID() == resid) {
                replaced = false;

                Piece sec = getPieceByResId(Connections.get(i).getSecondary().getPieceID());

                for (int k = 0; k < CurrentLook.size(); k++) {
                    if (CurrentLook.get(k).Piece.getCategoryInfo().getCategoryName().equals(sec.getCategoryInfo().getCategoryName())) {
                        CurrentLook.get(k).Piece = sec;
                        // This ends the whole method, so later pairs for the same primary are
                        // skipped.
                        return;
                    }
                }

                if (!replaced) CurrentLook.add(new CurrentLookItem(sec));
            }
        }
    }

    /**
     * False when the look holds a primary whose secondary is in this piece's category, matched by
     * ID and name.
     */
    public static boolean canSet(int resid) {
        // resid must belong to a piece in AllItems.
        Piece sec = getPieceByResId(resid);
        return !hasPrimaryForCategory(sec.getCategoryInfo());
    }

    private static boolean hasPrimaryForCategory(CategoryInfo info) {
        for (int k = 0; k< Connections.size(); k++) {
            Piece sec = getPieceByResId(Connections.get(k).getSecondary().getPieceID());
            // IDs are per-tab positions, so the name is compared too.
            if (sec.getCategoryInfo().equals(info)) {
                for (int i = 0; i < CurrentLook.size(); i++) {
                    if (CurrentLook.get(i).Piece.getPieceID() == Connections.get(k).getPrimary().getPieceID()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the AllItems object itself, the first with that drawable ID in map order, or null.
     */
    private static Piece getPieceByResId(int resid) {
        ArrayList keys = new ArrayList(AllItems.keySet());
        for (int i = 0; i < AllItems.size(); i++) {

            List<Piece> list = AllItems.get(keys.get(i));

            final int size = list.size();

            for (int j = 0; j < size; j++) {

                Piece p = list.get(j);
                if (p.getPieceID() == resid)
                    return list.get(j);
            }
        }

        return null;
    }
}
