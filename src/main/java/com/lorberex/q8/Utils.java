/*
 * Static helpers and shared static state: tables that map service names to indexes and indexes to
 * icons, localized weekday names starting on Monday, sample locations keyed by language code, and
 * an XML reader that builds stations from the raw `stations` resource. The init methods fill the
 * static fields that other code reads. `initServicesMap` must run before `readStationsFileDom`, or
 * every service index becomes null. A whitespace-aware string check and a timestamped
 * append-to-file logger complete the set.
 */
package com.lorberex.q8;

import android.content.Context;
import android.location.Location;

import com.lorberex.q8.model.Q8Station;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Utils {

    public static final String TEST_LOCALE = "";
    /**
     * Maps each service name to its position in `initServicesMap`'s array; the LinkedHashMap keeps
     * insertion order.
     */
    public static Map<String, Integer> servicesMap = new LinkedHashMap<String, Integer>();
    /**
     * Parallel to `servicesMap`: the icon at index i belongs to the service with value i. After
     * `initServicesImgList` runs, this becomes a fixed-size `Arrays.asList` list, so add and
     * remove throw UnsupportedOperationException.
     */
    public static List<Integer> servicesImgList = new ArrayList<Integer>();
    /**
     * Null until `initTestLocationsMap` runs.
     */
    public static Map<String, Location> TEST_LOCATIONS;

    /**
     * Filled by `initDaysList` with index 0 = Monday through index 6 = Sunday.
     */
    public static String[] outputDays = new String[7];
    /**
     * The "E" field prints the abbreviated weekday name in the default locale.
     */
    private static final SimpleDateFormat logTimestampFormat = new SimpleDateFormat("E dd/MM/yyyy HH:mm:ss.SSS");

    /**
     * Parses the raw XML into a DOM and builds one `Q8Station` per q8station element, with country
     * fixed to "BE" and type null. If a child tag is missing, `item(0)` returns null and the
     * dereference throws. The outer catch then stops parsing and returns the stations built so
     * far.
     */
    public static List<Q8Station> readStationsFileDom(Context context) {
        List<Q8Station> stations = new ArrayList<Q8Station>();
        try {

            InputStream xml_data = context.getResources().openRawResource(R.raw.stations);

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(xml_data);

            // Merges adjacent text nodes so that each element's text content is read as a single
            // piece.
            doc.getDocumentElement().normalize();

            System.out.println("Root element :" + doc.getDocumentElement().getNodeName());

            NodeList nList = doc.getElementsByTagName("q8station");

            System.out.println("----------------------------");

            for (int temp = 0; temp < nList.getLength(); temp++) {

                Node nNode = nList.item(temp);

                System.out.println("\nCurrent Element :" + nNode.getNodeName());

                if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                    Element eElement = (Element) nNode;

                    // This searches all descendants and takes the first match in document order,
                    // so a nested element with the same tag name would also be found.
                    String url = eElement.getElementsByTagName("url").item(0).getTextContent();
                    String name = eElement.getElementsByTagName("name").item(0).getTextContent();
                    String street = eElement.getElementsByTagName("street").item(0).getTextContent();
                    String number = eElement.getElementsByTagName("number").item(0).getTextContent();
                    String zip = eElement.getElementsByTagName("zip").item(0).getTextContent();
                    String city = eElement.getElementsByTagName("city").item(0).getTextContent();
                    String country = "BE";
                    String phone = eElement.getElementsByTagName("phone").item(0).getTextContent();
                    String fax = eElement.getElementsByTagName("fax").item(0).getTextContent();
                    String latlng = eElement.getElementsByTagName("latlng").item(0).getTextContent();
                    // Expects "lat,lng", so "51.2,4.4" gives 51.2 and 4.4. Input with no comma
                    // throws ArrayIndexOutOfBoundsException.
                    double lat = Double.parseDouble(latlng.split(",")[0]);
                    double lng = Double.parseDouble(latlng.split(",")[1]);
                    Node service_node = eElement.getElementsByTagName("services").item(0);
                    List<Integer> services = new ArrayList<Integer>();
                    if (service_node.getNodeType() == Node.ELEMENT_NODE) {

                        Element service_element = (Element) service_node;
                        NodeList service_list = service_element.getElementsByTagName("service");
                        System.out.println("Services:");
                        for (int i = 0; i<service_list.getLength(); i++) {
                            Element service_elem = (Element) service_list.item(i);
                            System.out.println("\t" + service_elem.getTextContent());
                            // The text must match a `servicesMap` key exactly; otherwise `get`
                            // returns null and a null index is stored.
                            services.add(servicesMap.get(service_elem.getTextContent()));
                        }
                    }
                    Node hours_node = eElement.getElementsByTagName("hours").item(0);
                    List<String> hours = new ArrayList<String>();
                    if (hours_node.getNodeType() == Node.ELEMENT_NODE) {

                        Element hours_element = (Element) hours_node;
                        NodeList hour_list = hours_element.getElementsByTagName("hoursitem");
                        System.out.println("Hours:");
                        for (int i = 0; i<hour_list.getLength(); i++) {
                            Element hour_elem = (Element) hour_list.item(i);
                            System.out.println("\t" + hour_elem.getTextContent());
                            hours.add(hour_elem.getTextContent());
                        }
                    }
                    stations.add(new Q8Station(url, name, street, number, zip, city, country, phone, fax, lat, lng, services, hours, null));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stations;
    }

    /**
     * Assigns indexes 0 to 6 by array position. Calling it again re-puts the same keys with the
     * same values.
     */
    public static void initServicesMap() {
        String[] services = {"Panos Corner", "Shop n Go", "Car Wash", "LPG", "Q8 Liberty Card", "Mastercard/Visa", "Bancontact"};
        for (int i=0; i<services.length; i++) {
            servicesMap.put(services[i], i);
        }
    }


    public static void initServicesImgList() {

        servicesImgList = Arrays.asList(R.drawable.ic_panos_corner_w,
                R.drawable.ic_shop_n_go_w,
                R.drawable.ic_car_wash_w,
                R.drawable.ic_lpg_w,
                R.drawable.ic_liberty_card_w,
                R.drawable.ic_maestro_w,
                R.drawable.ic_bankcontact_vpay_w);
    }

    /**
     * `getWeekdays` has 8 slots: index 0 is empty and 1 to 7 run Sunday to Saturday. The loop runs
     * i = 1..6 and copies weekdays[i+1], so i = 1 gives outputDays[0] = Monday and i = 6 gives
     * outputDays[5] = Saturday. Sunday is then placed at index 6. A non-empty `TEST_LOCALE`
     * overrides the default locale.
     */
    public static void initDaysList() {
        Locale locale = Locale.getDefault();
        if (!Utils.TEST_LOCALE.isEmpty()){
            locale = new Locale(Utils.TEST_LOCALE);
        }
        DateFormatSymbols dfs = new DateFormatSymbols(locale);
        String weekdays[] = dfs.getWeekdays();

        for (int i=1; i<weekdays.length-1; i++) {
            outputDays[i-1] = weekdays[i+1];
        }
        outputDays[6] = weekdays[1];
    }

    /**
     * Replaces the whole map on each call. The "nl", "en" and "fr" keys share one Location
     * instance, so changing it through one key changes all three.
     */
    public static void initTestLocationsMap(){
        TEST_LOCATIONS = new HashMap<String, Location>();
        Location denmark = new Location("");
        denmark.setLatitude(55.40173055452608);
        denmark.setLongitude(10.422592163085938);
        TEST_LOCATIONS.put("da", denmark);

        Location netherlands = new Location("");
        netherlands.setLatitude(51.2133401);
        netherlands.setLongitude(4.4088438);
        TEST_LOCATIONS.put("nl", netherlands);
        TEST_LOCATIONS.put("en", netherlands);
        TEST_LOCATIONS.put("fr", netherlands);

        Location sweden = new Location("");
        sweden.setLatitude(59.226555635719215);
        sweden.setLongitude(16.973876953125);
        TEST_LOCATIONS.put("sv", sweden);

        Location italy = new Location("");
        italy.setLatitude(43.655949912568225);
        italy.setLongitude(12.392578125);
        TEST_LOCATIONS.put("it", italy);

    }

    /**
     * Returns false for null, "" or whitespace-only input such as "  ", because trim strips
     * characters up to U+0020.
     */
    public static boolean isNotEmptyOrNull(String input){
        return (input!=null && input.trim().length()>0);
    }


    /**
     * Appends one line in the form "timestamp:  data" to an app-private file, creating the file if
     * it does not exist. The text is encoded with the platform default charset, and failures are
     * only printed.
     */
    public static void writeToFile(String data, String filename, Context context) {
        try {
            Date date = new Date();
            FileOutputStream of = context.openFileOutput(filename, Context.MODE_APPEND);
            of.write((logTimestampFormat.format(date) + ":  " + data + "\n").getBytes());
            of.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
